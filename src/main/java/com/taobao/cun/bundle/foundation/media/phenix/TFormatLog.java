/*
 * FastFormatLog back end that sends each formatted message either to AdapterForTLog or to
 * android.util.Log. The choice is fixed once from AdapterForTLog.a() at construction. The four
 * message methods use Log.d, i, w and e, or AdapterForTLog.b, c, d and e. b(int) prefers a level
 * set through a(int). Otherwise it takes a threshold from the first letter of AdapterForTLog.b(),
 * or passes every level when TLog is off.
 */
package com.taobao.cun.bundle.foundation.media.phenix;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.tcommon.log.FastFormatLog;
import com.taobao.tlog.adapter.AdapterForTLog;

public class TFormatLog extends FastFormatLog {
    private boolean useTLog;
    private Integer level;

    public TFormatLog() {
        useTLog = AdapterForTLog.a();
    }

    // Maps a TLog level letter to an android.util.Log priority; 'L' turns logging off
    private int toLevel(char c) {
        // Any letter not listed, including 'E', keeps 6, which equals Log.ERROR.
        int lvl = 6;
        switch (c) {
            case 'V':
                lvl = Log.VERBOSE;
                break;
            case 'D':
                lvl = Log.DEBUG;
                break;
            case 'I':
                lvl = Log.INFO;
                break;
            case 'L':
                // Integer.MAX_VALUE is above every Log priority, so b(int) then rejects all
                // levels.
                lvl = Integer.MAX_VALUE;
                break;
            case 'W':
                lvl = Log.WARN;
            default:
                break;
        }
        return lvl;
    }

    // Sets a fixed minimum level that overrides the TLog setting
    @Override
    public void a(int level) {
        this.level = level;
    }

    // Whether messages of the given level are logged
    @Override
    public boolean b(int level) {
        if (this.level != null) return level >= this.level;
        if (useTLog) {
            String s = AdapterForTLog.b();
            // A null or empty string falls back to ERROR. For example, a string starting with 'W'
            // gives WARN (5), so levels 5 and 6 pass.
            int lvl = TextUtils.isEmpty(s) ? Log.ERROR : toLevel(s.charAt(0));
            return level >= lvl;
        }
        return true;
    }

    @Override
    public void a(String moduleName, String fmt, Object... args) {
        if (useTLog) {
            AdapterForTLog.b(moduleName, this.a(fmt, args));
        } else {
            Log.d(moduleName, this.a(fmt, args));
        }
    }

    @Override
    public void b(String moduleName, String fmt, Object... args) {
        if (useTLog) {
            AdapterForTLog.c(moduleName, this.a(fmt, args));
        } else {
            Log.i(moduleName, this.a(fmt, args));
        }
    }

    @Override
    public void c(String moduleName, String fmt, Object... args) {
        if (useTLog) {
            AdapterForTLog.d(moduleName, this.a(fmt, args));
        } else {
            Log.w(moduleName, this.a(fmt, args));
        }
    }

    @Override
    public void d(String moduleName, String fmt, Object... args) {
        if (useTLog) {
            AdapterForTLog.e(moduleName, this.a(fmt, args));
        } else {
            Log.e(moduleName, this.a(fmt, args));
        }
    }
}
