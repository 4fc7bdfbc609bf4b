// Stand-in for the device id library: a random id made once and kept in the app's preferences.
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public class UTUtdid {

    private static UTUtdid instance;
    private final SharedPreferences prefs;

    private UTUtdid(Context context) {
        Context app = context.getApplicationContext();
        prefs = (app != null ? app : context).getSharedPreferences("utdid", Context.MODE_PRIVATE);
    }

    public static synchronized UTUtdid instance(Context context) {
        if (instance == null) {
            instance = new UTUtdid(context);
        }
        return instance;
    }

    public synchronized String getValue() {
        String id = prefs.getString("utdid", null);
        if (id == null) {
            byte[] b = new byte[18];
            new SecureRandom().nextBytes(b);
            id = Base64.encodeToString(b, Base64.NO_WRAP | Base64.URL_SAFE);
            prefs.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
