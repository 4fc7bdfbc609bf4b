/*
 * Routes the detail page's log calls to android.util.Log. Debug, info, warn and error messages
 * keep the caller's tag, while throwables go to Log.e under one fixed tag. Several names end in
 * the same call: debug, logD and log all go through logDebug, and error, logThrowable,
 * printException and printStackTrace all go through logException.
 */
package com.taobao.android.detail.protocol.utils;

import android.util.Log;

/**
 * 详情页日志工具：调试、信息、警告日志和异常记录，都写到系统日志。
 */
public class LogUtils {

    /**
     * The tag for logException only; the message methods use the tag the caller passes.
     */
    private static final String TAG = "Detail";

    public static boolean isLogEnabled() {
        return true;
    }

    public static void logDebug(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null", so Log never receives a null
        // message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void logD(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void log(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "exception", t);
    }

    public static void error(Throwable t) {
        logException(t);
    }

    public static void logThrowable(Throwable t) {
        logException(t);
    }

    public static void printException(Throwable t) {
        logException(t);
    }

    public static void printStackTrace(Throwable t) {
        logException(t);
    }
}
