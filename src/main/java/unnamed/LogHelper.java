/*
 * Static wrappers over android.util.Log at debug, info and error levels. Each one drops the call
 * when the tag or message is null or logging is disabled.
 */
package unnamed;

import android.util.Log;

import pnf.this_.object.does.not.Exist;

public final class LogHelper {
    /**
     * The flag starts true, so every call with a non-null tag and message reaches Log.
     */
    private static boolean enabled = true;

    public LogHelper() {
    }

    public static void debug(String tag, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null tag or message is dropped silently here instead of being passed to Log.
        if (tag != null && message != null && enabled) {
            Log.d(tag, message);
        }

    }

    public static void info(String tag, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (tag != null && message != null && enabled) {
            Log.i(tag, message);
        }

    }

    public static void error(String tag, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (tag != null && message != null && enabled) {
            Log.e(tag, message);
        }

    }
}
