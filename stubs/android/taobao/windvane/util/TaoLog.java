// Stand-in for the hybrid web container's (WindVane) log helper: writes to android.util.Log, or to
// the ILog implementation the app sets.
package android.taobao.windvane.util;

import android.util.Log;

public class TaoLog {

    /** A log sink the app may set in place of android.util.Log. */
    public interface ILog {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg);

        boolean isLogLevelEnabled(int level);
    }

    private static boolean enabled = true;
    private static ILog impl;

    public static void setImpl(ILog log) {
        impl = log;
    }

    public static void setLogSwitcher(boolean on) {
        enabled = on;
    }

    public static boolean getLogStatus() {
        return enabled;
    }

    public static void d(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (impl != null) {
            impl.d(tag, msg);
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (impl != null) {
            impl.i(tag, msg);
        } else {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (impl != null) {
            impl.w(tag, msg);
        } else {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (impl != null) {
            impl.e(tag, msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        e(tag, msg + (t != null ? ": " + Log.getStackTraceString(t) : ""));
    }
}
