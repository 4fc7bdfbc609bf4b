/*
 * Keeps the chosen skin in the app's private shared preferences under one key, so the choice
 * outlives the process. Readers get "skin_default" when nothing has been saved or no context is
 * given, and isDefaultSkin tests for exactly that value.
 */
package com.tmall.stylekit.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which skin is in use: the path of a skin package, or "skin_default" for the app's own
 * resources.
 */
public class HackResourceConfig {
    public static final String DEFAULT_SKIN = "skin_default";
    private static final String PREFS = "stylekit_skin";
    private static final String KEY_PATH = "skin_path";

    public static void saveSkinPath(Context context, String path) {
        // Without a context there is nowhere to store, so the call is dropped silently.
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_PATH, path).apply();
    }

    public static String getCustomSkinPath(Context context) {
        if (context == null) {
            return DEFAULT_SKIN;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return sp.getString(KEY_PATH, DEFAULT_SKIN);
    }

    public static boolean isDefaultSkin(Context context) {
        return DEFAULT_SKIN.equals(getCustomSkinPath(context));
    }
}
