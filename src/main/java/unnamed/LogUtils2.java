/*
 * Wraps android.util.Log so that messages are written only while AppConfig.isDebug() returns true.
 * Each level method returns the number of bytes Log wrote, or -1 when logging is off.
 */
package unnamed;

import android.util.Log;

import com.taobao.cun.config.AppConfig;

/**
 * 日志工具类
 */
public class LogUtils2 {

    /**
     * The simple class name, without the package, suits use as a short log tag.
     */
    public static String getClassName(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    /**
     * verbose
     */
    public static int verbose(String tag, String msg) {
        // -1 tells the caller that nothing was logged because debug mode is off.
        int result = -1;
        if (isLoggable()) {
            result = Log.v(tag, msg);
        }
        return result;
    }

    /**
     * debug
     */
    public static int debug(String tag, String msg) {
        int result = -1;
        if (isLoggable()) {
            result = Log.d(tag, msg);
        }
        return result;
    }

    /**
     * info
     */
    public static int info(String tag, String msg) {
        int result = -1;
        if (isLoggable()) {
            result = Log.i(tag, msg);
        }
        return result;
    }

    /**
     * warn
     */
    public static int warn(String tag, String msg) {
        int result = -1;
        if (isLoggable()) {
            result = Log.w(tag, msg);
        }
        return result;
    }

    /**
     * error
     */
    public static int error(String tag, String msg) {
        int result = -1;
        if (isLoggable()) {
            result = Log.e(tag, msg);
        }
        return result;
    }

    /**
     * error
     */
    public static int errorWithThrowable(String tag, String msg, Throwable tr) {
        int result = -1;
        if (isLoggable()) {
            result = Log.e(tag, msg, tr);
        }
        return result;
    }

    /**
     * log Throwable
     */
    public static void logThrowable(Throwable tr) {
        if (isLoggable()) {
            // The stack trace goes to standard error, and only in debug mode.
            tr.printStackTrace();
        }
    }

    /**
     * is Loggable?
     */
    private static boolean isLoggable() {
        // The flag is read on every call rather than cached.
        return AppConfig.isDebug();
    }
}
