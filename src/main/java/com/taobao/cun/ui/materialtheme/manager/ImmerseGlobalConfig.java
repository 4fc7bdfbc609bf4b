package com.taobao.cun.ui.materialtheme.manager;

import android.content.Context;

/**
 * App-wide immersive-mode setup, done once from the application's onCreate: keeps the
 * application context for the immersive helpers.
 */
public class ImmerseGlobalConfig {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
