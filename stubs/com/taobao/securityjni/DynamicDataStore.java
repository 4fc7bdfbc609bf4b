// Stand-in for the security library's store of values kept on this device.
package com.taobao.securityjni;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.wireless.security.sdk.LocalSecurityStore;

public class DynamicDataStore {

    private final SharedPreferences prefs;

    public DynamicDataStore(Context context) {
        prefs = LocalSecurityStore.get(context).prefs();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public boolean putString(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public boolean putLong(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }
}
