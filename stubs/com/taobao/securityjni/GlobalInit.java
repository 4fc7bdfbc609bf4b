// Stand-in for the security library's start-up: keeps the app key; there is no native part to load.
package com.taobao.securityjni;

import android.content.ContextWrapper;

import com.taobao.wireless.security.sdk.LocalSecurityStore;

public class GlobalInit {

    private static volatile String globalAppKey;

    public static void SetGlobalAppKey(String appKey) {
        globalAppKey = appKey;
    }

    public static String GetGlobalAppKey() {
        return globalAppKey;
    }

    /** Makes the key store ready for the context. */
    public static void GlobalSecurityInitAsyncSo(ContextWrapper context) {
        LocalSecurityStore.get(context);
    }
}
