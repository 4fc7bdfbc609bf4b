package com.taobao.tao.log.collect;

import android.util.Log;

/**
 * The real-time log channel. Only a remote debugging command opens it, and this app has no
 * remote command channel, so the channel is always over and LogCache writes every entry to its
 * file; an entry that still comes here goes to the system log.
 */
public class RealTimeUploaderManager {

    private static final String TAG = "TLog.RealTime";
    private static final RealTimeUploaderManager instance = new RealTimeUploaderManager();

    public static RealTimeUploaderManager getInstance() {
        return instance;
    }

    public boolean isRealTimeChannalOver() {
        return true;
    }

    public void sendLog(String line) {
        Log.i(TAG, line);
    }
}
