/*
 * Persists cart display settings under fixed keys in the app's default SharedPreferences, with
 * getters and setters paired by key. Every method first guards against a null Context: getters
 * then return a fallback and setters do nothing. Writes go through apply(), which commits to
 * memory at once and to disk in the background.
 */
package com.taobao.cart.kit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 购物车本地配置
 */
public class CartPreferences {
    /**
     * Returns null for a null Context. The other methods never call it with null, because each one
     * checks first.
     */
    public static SharedPreferences getDefaultPreferences(Context context) {
        if (context == null) {
            return null;
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Defaults to true when the key has never been written, so the activity stays shown until it
     * is turned off. A null Context gives false instead.
     */
    public static boolean isShowActivity(Context context) {
        if (context == null) {
            return false;
        }
        return getDefaultPreferences(context).getBoolean("cartIsShowActivity", true);
    }

    public static void setShowActivity(Context context, boolean showActivity) {
        if (context == null) {
            return;
        }
        getDefaultPreferences(context).edit().putBoolean("cartIsShowActivity", showActivity).apply();
    }

    public static String getActivityImageUrl(Context context) {
        if (context == null) {
            return "";
        }
        // Returns "" both when the key is unset and when the Context is null, so a caller cannot
        // tell these two cases apart.
        return getDefaultPreferences(context).getString("cartActivityImageUrl", "");
    }

    public static void setActivityImageUrl(Context context, String imageUrl) {
        if (context == null) {
            return;
        }
        getDefaultPreferences(context).edit().putString("cartActivityImageUrl", imageUrl).apply();
    }

    public static String getActivityTextCloseDate(Context context) {
        if (context == null) {
            return "";
        }
        // The close date is stored and returned as an opaque string, with no parsing.
        return getDefaultPreferences(context).getString("cartActivityTextCloseDate", "");
    }

    public static void setActivityTextCloseDate(Context context, String closeDate) {
        if (context == null) {
            return;
        }
        getDefaultPreferences(context).edit().putString("cartActivityTextCloseDate", closeDate).apply();
    }

    /** True until setFirstEnter(false): the cart has not been opened on this device yet. */
    public static boolean isFirstEnter(Context context) {
        // A null Context reports false, which differs from the stored default of true.
        if (context == null) {
            return false;
        }
        return getDefaultPreferences(context).getBoolean("cartIsFirstEnter", true);
    }

    public static void setFirstEnter(Context context, boolean firstEnter) {
        if (context == null) {
            return;
        }
        getDefaultPreferences(context).edit().putBoolean("cartIsFirstEnter", firstEnter).apply();
    }

    /** Whether the cart shows recommended goods; on until set off. */
    public static boolean isRecommendOpen(Context context) {
        // A null Context gives true here, the same as the default when the key is unset.
        if (context == null) {
            return true;
        }
        return getDefaultPreferences(context).getBoolean("cartIsRecommendOpen", true);
    }

    public static void setRecommendOpen(Context context, boolean open) {
        if (context == null) {
            return;
        }
        getDefaultPreferences(context).edit().putBoolean("cartIsRecommendOpen", open).apply();
    }
}
