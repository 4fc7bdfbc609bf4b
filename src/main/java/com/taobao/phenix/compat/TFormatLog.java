/*
 * Adapts FastFormatLog to either the TLog adapter or android.util.Log, chosen once at construction
 * from AdapterForTLog.a(). Level checks prefer an explicit minimum set through a(int). Without
 * one, under TLog the threshold comes from the first letter of AdapterForTLog.b(), and otherwise
 * every level passes. Each of the four message methods formats first, then uses the matching
 * Log.d, i, w or e when TLog is off.
 */
package com.taobao.phenix.compat;

import android.text.TextUtils;
import android.util.Log;

import com.pnf.dex2jar3;
import com.taobao.tcommon.log.FastFormatLog;
import com.taobao.tlog.adapter.AdapterForTLog;

public class TFormatLog extends FastFormatLog {
    /**
     * Null until a(int) is called; once set, it overrides the TLog level from then on, since
     * nothing here resets it.
     */
    private Integer minLevel;
    private boolean useTLog = AdapterForTLog.a();

    // Maps a TLog level letter to an android.util.Log priority; unknown letters map to ERROR.
    private int toPriority(char levelChar) {
        switch (levelChar) {
            case 'D':
                return 3;
            case 'I':
                return 4;
            case 'L':
                return Integer.MAX_VALUE;
            case 'V':
                return 2;
            case 'W':
                return 5;
            default:
                return 6;
        }
    }

    @Override
    public void a(int level) {
        this.minLevel = level;
    }

    @Override
    public boolean b(int level) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (this.minLevel != null) {
            if (level < this.minLevel.intValue()) {
                return false;
            }
        } else if (this.useTLog) {
            String levelText = AdapterForTLog.b();
            if (TextUtils.isEmpty(levelText)) {
                levelText = "E";
            }
            // With TLog text "W" the threshold is 5, so level 3 is rejected and 6 passes. Empty
            // text becomes "E", giving 6, and "L" rejects every level below Integer.MAX_VALUE.
            if (level < toPriority(levelText.charAt(0))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void a(String tag, String format, Object... args) {
        if (this.useTLog) {
            AdapterForTLog.b(tag, a(format, args));
        } else {
            Log.d(tag, a(format, args));
        }
    }

    @Override
    public void b(String tag, String format, Object... args) {
        if (this.useTLog) {
            AdapterForTLog.c(tag, a(format, args));
        } else {
            Log.i(tag, a(format, args));
        }
    }

    @Override
    public void c(String tag, String format, Object... args) {
        if (this.useTLog) {
            AdapterForTLog.d(tag, a(format, args));
        } else {
            Log.w(tag, a(format, args));
        }
    }

    @Override
    public void d(String tag, String format, Object... args) {
        if (this.useTLog) {
            AdapterForTLog.e(tag, a(format, args));
        } else {
            Log.e(tag, a(format, args));
        }
    }
}
