/*
 * Stand-in for the analytics SDK's logger (com.alibaba.analytics.utils.Logger): writes to
 * android.util.Log.
 */
package com.alibaba.analytics.utils;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }
}
