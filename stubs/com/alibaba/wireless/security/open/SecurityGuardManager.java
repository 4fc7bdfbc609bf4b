// Stand-in for the open security SDK's entry point: the same store and cipher as the security
// SDK stand-in (com.taobao.wireless.security.sdk.LocalSecurityStore).
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.alibaba.wireless.security.open.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;
import com.taobao.wireless.security.sdk.LocalSecurityStore;

public class SecurityGuardManager {

    private static SecurityGuardManager instance;
    private final LocalSecurityStore store;

    private SecurityGuardManager(Context context) {
        store = LocalSecurityStore.get(context);
    }

    public static synchronized SecurityGuardManager getInstance(Context context) throws SecException {
        if (instance == null) {
            if (context == null) {
                throw new SecException("no context", 1);
            }
            instance = new SecurityGuardManager(context);
        }
        return instance;
    }

    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return new IStaticDataStoreComponent() {
            @Override
            public String getAppKeyByIndex(int index, String authCode) {
                return store.getAppKey(index);
            }
        };
    }

    public IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return new IStaticDataEncryptComponent() {
            @Override
            public String staticSafeEncrypt(int mode, String key, String data, String authCode) {
                return store.encryptText(key, data);
            }

            @Override
            public String staticSafeDecrypt(int mode, String key, String data, String authCode) {
                return store.decryptText(key, data);
            }

            @Override
            public byte[] staticBinarySafeEncrypt(int mode, String key, byte[] data, String authCode) {
                return store.encrypt(key, data);
            }

            @Override
            public byte[] staticBinarySafeDecrypt(int mode, String key, byte[] data, String authCode) {
                return store.decrypt(key, data);
            }
        };
    }

    public IDynamicDataEncryptComponent getDynamicDataEncryptComp() {
        return new IDynamicDataEncryptComponent() {
            @Override
            public String dynamicEncrypt(String data) {
                return store.dynamicEncrypt(data);
            }

            @Override
            public String dynamicDecrypt(String data) {
                return store.dynamicDecrypt(data);
            }
        };
    }
}
