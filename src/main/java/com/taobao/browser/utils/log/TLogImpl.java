/*
 * Passes each WindVane log call to android.util.Log at the same level, keeping the caller's tag
 * and message.
 */
package com.taobao.browser.utils.log;

import android.taobao.windvane.util.TaoLog;
import android.util.Log;

/**
 * The web container's log, written to the app's log.
 */
public class TLogImpl implements TaoLog.ILog {

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public boolean isLogLevelEnabled(int level) {
        // A level counts as enabled when Log allows it for the fixed tag WindVane, whatever tag
        // the caller uses.
        return Log.isLoggable("WindVane", level);
    }
}
