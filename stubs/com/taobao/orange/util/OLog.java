/*
 * Stand-in for the config SDK's logger (com.taobao.orange.util.OLog): writes to android.util.Log.
 * d(tag, msg) logs a debug line; b(tag, msg, values...) an info line with values; b(tag, msg,
 * throwable, values...) a warning with the throwable. The one-letter names are the SDK's short
 * names that the app calls.
 */
package com.taobao.orange.util;

import android.util.Log;

import java.util.Arrays;

public class OLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void b(String tag, String msg, Object... values) {
        Log.i(tag, msg + (values == null || values.length == 0 ? "" : " " + Arrays.deepToString(values)));
    }

    public static void b(String tag, String msg, Throwable throwable, Object... values) {
        Log.w(tag, msg + (values == null || values.length == 0 ? "" : " " + Arrays.deepToString(values)), throwable);
    }
}
