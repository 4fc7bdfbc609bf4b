/*
 * Stand-in for the analytics SDK's UTMini (outside SDK, not available), as the push channel uses
 * it: a() is the instance, a(Context) the device's id, made once and kept in the app's preferences.
 */
package com.taobao.accs.utl;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTMini {

    private static final UTMini INSTANCE = new UTMini();
    private static final String PREFS = "accs_device";
    private static final String KEY_DEVICE_ID = "device_id";

    public static UTMini a() {
        return INSTANCE;
    }

    public synchronized String a(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
