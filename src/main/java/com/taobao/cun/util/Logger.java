/*
 * Routes log calls either to the TLog service or to android.util.Log, prefixing each tag with
 * "cun.". A static check at class load decides once whether the TLog class is present; when it is,
 * each level method goes to TLogService from BundlePlatform regardless of debug mode, and
 * otherwise messages reach logcat only in debug mode. The level methods return 0 when a message
 * was passed on and -1 when it was dropped, and the short names v, d, log and e delegate to them.
 */
package com.taobao.cun.util;

import android.util.Log;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TLogService;

/**
 * 统一日志接口
 */
public class Logger {
    /**
     * Set only by the static block below and never changed afterwards.
     */
    private static boolean tLogAvailable = false;
    static {
        try {
            // Class.forName throws ClassNotFoundException when TLog is absent, which selects the
            // logcat path for the life of the process.
            Class.forName("com.taobao.tao.log.TLog");
            tLogAvailable = true;
        } catch (ClassNotFoundException e) {
            tLogAvailable = false;
        }
    }

    public static String getTag(String s) {
        // e.g. getTag("ImageHelper") gives "cun.ImageHelper".
        return "cun." + s;
    }

    /**
     *
     * @param cls
     *            当前类名称
     * @return 返回日志打印标识tag
     */
    public static String getClassName(Class<?> cls) {
        // Returns only the simple name without the package, e.g. "Logger" for this class.
        return cls.getSimpleName();
    }

    public static int logVerbose(String tag, String msg) {

        if (tLogAvailable) {
            // The service is looked up on each call; because TLog is checked first, debug mode has
            // no effect once TLog is present.
            BundlePlatform.getService(TLogService.class).logVerbose(getTag(tag), msg);
            return 0;
        }
        if (isLogEnabled()) {
            Log.v(getTag(tag), msg);
            return 0;
        }

        return -1;
    }

    public static int logDebug(String tag, String msg) {
        if (tLogAvailable) {
            BundlePlatform.getService(TLogService.class).logDebug(getTag(tag), msg);

            return 0;
        }
        if (isLogEnabled()) {
            Log.d(getTag(tag), msg);
            return 0;
        }

        return -1;
    }

    public static int logInfo(String tag, String msg) {
        if (tLogAvailable) {
            BundlePlatform.getService(TLogService.class).logInfo(getTag(tag), msg);
            return 0;
        }
        if (isLogEnabled()) {
            Log.i(getTag(tag), msg);
            return 0;
        }

        return -1;
    }

    public static int logWarn(String tag, String msg) {
        if (tLogAvailable) {
            BundlePlatform.getService(TLogService.class).logWarn(getTag(tag), msg);
            return 0;
        }
        if (isLogEnabled()) {
            Log.w(getTag(tag), msg);
            return 0;
        }

        return -1;
    }

    public static int logError(String tag, String msg) {
        if (tLogAvailable) {
            BundlePlatform.getService(TLogService.class).logError(getTag(tag), msg);
            return 0;
        }
        if (isLogEnabled()) {
            Log.e(getTag(tag), msg);
            return 0;
        }

        return -1;
    }

    public static int logErrorWithThrowable(String tag, String msg, Throwable throwable) {
        if (tLogAvailable) {
            // Like the other levels, this returns after the service call, so the throwable is
            // logged once.
            BundlePlatform.getService(TLogService.class).logThrowable(getTag(tag), msg, throwable);
            return 0;
        }

        if (isLogEnabled()) {
            Log.e(getTag(tag), msg, throwable);
            return 0;
        }

        return -1;
    }

    public static int v(String tag, String msg) {
        return logVerbose(tag, msg);
    }

    public static int d(String tag, String msg) {
        return logDebug(tag, msg);
    }

    public static int log(String tag, String msg) {
        // An alias for debug level, not a separate level.
        return logDebug(tag, msg);
    }

    public static int e(String tag, String msg) {
        return logError(tag, msg);
    }

    /**
     * Not routed to TLog even when it is present; the stack trace is printed only in debug mode.
     */
    public static void logException(Throwable throwable) {
        if (isLogEnabled()) {
            throwable.printStackTrace();
        }

    }

    private static boolean isLogEnabled() {
        return CunAppContext.isDebugMode();
    }

}
