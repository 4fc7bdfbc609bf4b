/*
 * Stand-in for the update SDK's UpdatePreference (outside SDK, not available): the preferences
 * file where the SDK and the app keep the download's state ("update_preference_*" keys).
 */
package com.alibaba.android.update;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdatePreference {

    private final SharedPreferences preferences;

    private UpdatePreference(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("update_preference", Context.MODE_PRIVATE);
    }

    public static UpdatePreference a(Context context) {
        return new UpdatePreference(context);
    }

    public SharedPreferences a() {
        return preferences;
    }
}
