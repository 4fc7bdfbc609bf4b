package com.tmall.stylekit.util;

import android.util.Log;

/**
 * The style kit's log of errors it recovers from.
 */
public class LogUtils {
    private static final String TAG = "StyleKit";

    public static void printStackTrace(Throwable t) {
        if (t != null) {
            Log.w(TAG, Log.getStackTraceString(t));
        }
    }
}
