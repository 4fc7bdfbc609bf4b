// Stand-in for the pop-layer SDK's log (outside code, not available): formats with
// String.format and writes to logcat under the tag PopLayer; the last lines are kept for the
// debug console (PopLayerDebugActivity).
package com.alibaba.poplayer.utils;

import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public final class PopLayerLog {
    private static final String TAG = "PopLayer";
    private static final int MAX_LINES = 50;
    private static final LinkedList<String> LINES = new LinkedList<String>();

    private PopLayerLog() {
    }

    public static void log(String format, Object... args) {
        record(Log.DEBUG, format(format, args), null);
    }

    public static void logFormat(String format, Object... args) {
        log(format, args);
    }

    public static void logInfo(String format, Object... args) {
        record(Log.INFO, format(format, args), null);
    }

    public static void Logi(String format, Object... args) {
        logInfo(format, args);
    }

    public static void logError(String message, Throwable t) {
        record(Log.ERROR, message, t);
    }

    public static void dealException(String message, Throwable t) {
        logError(message, t);
    }

    /**
     * The latest lines, oldest first.
     */
    public static synchronized List<String> getLines() {
        return new LinkedList<String>(LINES);
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    private static synchronized void record(int priority, String message, Throwable t) {
        String line = t == null ? message : message + ": " + t;
        LINES.add(line);
        while (LINES.size() > MAX_LINES) {
            LINES.removeFirst();
        }
        Log.println(priority, TAG, t == null ? String.valueOf(message) : message + "\n" + Log.getStackTraceString(t));
    }
}
