package com.alibaba.mobileim.channel.util;

import android.content.Context;
import android.util.Log;

/**
 * Stands in for the chat channel SDK's log utility: v/d/i/w/e write to android.util.Log when the
 * priority is at least the level in the static field b (android.util.Log's VERBOSE..ERROR; the
 * host sets it to 0xff by reflection to turn the log off); a() logs a caught exception.
 */
public class WxLog {

    private static int b = Log.VERBOSE;

    private static boolean on(int priority) {
        return priority >= b;
    }

    public static void v(String tag, String msg) {
        if (on(Log.VERBOSE)) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (on(Log.DEBUG)) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (on(Log.INFO)) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (on(Log.WARN)) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (on(Log.ERROR)) Log.e(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, Throwable tr) {
        if (on(Log.ERROR)) Log.e(tag, String.valueOf(tr), tr);
    }

    public static void a(String tag, Throwable tr) {
        if (on(Log.WARN)) Log.w(tag, tr);
    }

    /** Logs the process and the service context it runs in. */
    public static void dumpState(Context context) {
        if (on(Log.DEBUG)) Log.d("WxLog", "state: pid=" + android.os.Process.myPid() + " context=" + context);
    }
}
