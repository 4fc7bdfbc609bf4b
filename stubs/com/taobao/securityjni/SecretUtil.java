// Stand-in for the security library's request signing: HMAC-SHA256 (the JDK's) of the sorted
// parameters under the secret that dataContext names (see LocalSecurityStore).
package com.taobao.securityjni;

import android.content.ContextWrapper;

import com.taobao.securityjni.tools.DataContext;
import com.taobao.wireless.security.sdk.LocalSecurityStore;

import java.util.Map;
import java.util.TreeMap;

public class SecretUtil {

    private final LocalSecurityStore store;

    public SecretUtil(ContextWrapper context) {
        store = LocalSecurityStore.get(context);
    }

    private String keyName(DataContext dataContext) {
        if (dataContext == null) {
            return null;
        }
        if (dataContext.extData != null) {
            return new String(dataContext.extData);
        }
        return store.getAppKey(dataContext.index < 0 ? 0 : dataContext.index);
    }

    private String signParams(Map<String, String> params, DataContext dataContext) {
        String key = keyName(dataContext);
        if (params == null || key == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
            sb.append(e.getKey()).append(e.getValue() == null ? "" : e.getValue());
        }
        return store.sign(key, sb.toString());
    }

    public String getSign(Map<String, String> params, DataContext dataContext) {
        return signParams(params, dataContext);
    }

    public String getTopSign(TreeMap<String, String> params, DataContext dataContext) {
        return signParams(params, dataContext);
    }

    /** The token for a login's vikey and session. */
    public String getLoginTopToken(String vikey, String session, DataContext dataContext) {
        String key = keyName(dataContext);
        if (vikey == null || session == null || key == null) {
            return null;
        }
        return store.sign(key, vikey + session);
    }
}
