/*
 * Holds process-wide debug settings copied from a BundleOption by init; until init runs, debug
 * output is off and the log prefix is empty.
 */
package com.taobao.cun.bundle.extension;

import android.util.Log;

import com.taobao.cun.bundle.framework.BundleOption;

public class BundleRuntime {
    private static boolean debugEnabled = false;
    private static String logPrefix = "";

    public static void init(BundleOption bundleOption) {
        debugEnabled = bundleOption.enableDebug;
        // A null process name becomes an empty prefix; otherwise surrounding whitespace is
        // trimmed.
        logPrefix = bundleOption.processName == null ? "" : bundleOption.processName.trim();
    }

    public static void debugLog(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void printIfDebug(Throwable throwable) {
        if (debugEnabled) {
            throwable.printStackTrace();
        }
    }

    /**
     * When debug is enabled the exception propagates to the caller; otherwise it is silently
     * dropped.
     */
    public static void rethrowIfDebug(RuntimeException runtimeException) {
        if (debugEnabled) {
            throw runtimeException;
        }
    }

    public static String getLogPrefix() {
        return logPrefix;
    }
}
