/*
 * Stand-in for the remote-log SDK's adapter (com.taobao.tlog.adapter.AdapterForTLog): each message
 * goes to android.util.Log; nothing is uploaded. The one-letter names are the SDK's short names the
 * app calls: a(tag, msg) verbose, b debug, c info, d warn, e error; a() tells whether the log is
 * there and b() its level filter (a level letter; every level is kept).
 */
package com.taobao.tlog.adapter;

import android.util.Log;

public class AdapterForTLog {
    private static final String LEVEL = "V";

    public static boolean a() {
        return true;
    }

    public static String b() {
        return LEVEL;
    }

    public static void a(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void b(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** A message with the throwable that caused it. */
    public static void b(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void c(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        b(tag, msg);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }
}
