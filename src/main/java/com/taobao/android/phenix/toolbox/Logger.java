/*
 * Level-filtered logging front end that formats printf-style messages and sends them to
 * AdapterForTLog when useTLog is set, or otherwise to android.util.Log. Each public method first
 * checks isLoggable with its level letter, and formats only after that check passes.
 */
package com.taobao.android.phenix.toolbox;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.tlog.adapter.AdapterForTLog;

public class Logger {

    /**
     * Levels in ascending severity; a letter's index is its rank for filtering.
     */
    private static final char[] LEVELS = new char[]{'V', 'D', 'I', 'W', 'E', 'L'};
    /**
     * When set, an index into LEVELS that takes priority over the AdapterForTLog filter.
     */
    private static Integer minLevel = null;
    private static boolean useTLog = AdapterForTLog.a();

    /**
     * Returns -1 for a letter not in LEVELS, which ranks below every level.
     */
    private static int levelIndex(char level) {
        int index = -1;
        for (int i = 0; i < LEVELS.length; i++) {
            if (LEVELS[i] == level) {
                index = i;
                break;
            }
        }
        return index;
    }

    public static boolean isLoggable(char level) {
        boolean loggable = true;
        // An explicit minLevel wins, then the AdapterForTLog filter; with neither, every level is
        // logged.
        if (minLevel != null) {
            loggable = (levelIndex(level) >= minLevel);
        } else if (useTLog) {
            String filterLevelTag = AdapterForTLog.b();
            // The filter string's first letter is the minimum level, or 'E' when the string is
            // null or empty; for example, 'W' (index 3) passes warn and error but not debug (index
            // 1).
            char filterLevel = TextUtils.isEmpty(filterLevelTag) ? 'E' : filterLevelTag.charAt(0);
            loggable = (levelIndex(level) >= levelIndex(filterLevel));
        }
        return loggable;
    }

    public static void debug(String tag, String fmt, Object... args) {
        if (isLoggable('D')) {
            if (useTLog) {
                AdapterForTLog.b(tag, format(fmt, args));
            } else {
                Log.d(tag, format(fmt, args));
            }
        }
    }

    public static void info(String tag, String fmt, Object... args) {
        if (isLoggable('I')) {
            if (useTLog) {
                AdapterForTLog.c(tag, format(fmt, args));
            } else {
                Log.i(tag, format(fmt, args));
            }
        }
    }

    public static void warn(String tag, String fmt, Object... args) {
        if (isLoggable('W')) {
            if (useTLog) {
                AdapterForTLog.d(tag, format(fmt, args));
            } else {
                Log.w(tag, format(fmt, args));
            }
        }
    }

    public static void error(String tag, String fmt, Object... args) {
        if (isLoggable('E')) {
            if (useTLog) {
                AdapterForTLog.e(tag, format(fmt, args));
            } else {
                Log.e(tag, format(fmt, args));
            }
        }
    }

    private static String format(String fmt, Object... args) {
        // A null Locale means no localization is applied to the formatted values.
        return String.format(null, fmt, args);
    }
}
