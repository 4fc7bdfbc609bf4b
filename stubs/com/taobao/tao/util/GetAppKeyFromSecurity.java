// Stand-in for the host app's helper that reads the app key from the security SDK's static store
// (com.taobao.wireless.security.sdk stand-in, LocalSecurityStore).
package com.taobao.tao.util;

import com.taobao.tao.Globals;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

public class GetAppKeyFromSecurity {

    /** The app key stored at this index. */
    public static String getAppKey(int index) {
        return SecurityGuardManager.getInstance(Globals.getApplication()).getStaticDataStoreComp().getAppKeyByIndex(index);
    }
}
