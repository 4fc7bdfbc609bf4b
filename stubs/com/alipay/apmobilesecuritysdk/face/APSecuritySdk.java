// Stand-in for the payment SDK's device token: a random token made once and kept in the app's
// preferences.
package com.alipay.apmobilesecuritysdk.face;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class APSecuritySdk {

    public static class TokenResult {
        public String apdidToken;
    }

    private static APSecuritySdk instance;
    private final Context context;

    private APSecuritySdk(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized APSecuritySdk getInstance(Context context) {
        if (instance == null) {
            instance = new APSecuritySdk(context);
        }
        return instance;
    }

    public synchronized TokenResult getTokenResult() {
        SharedPreferences sp = context.getSharedPreferences("apsecurity", Context.MODE_PRIVATE);
        String token = sp.getString("apdidToken", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            sp.edit().putString("apdidToken", token).apply();
        }
        TokenResult result = new TokenResult();
        result.apdidToken = token;
        return result;
    }
}
