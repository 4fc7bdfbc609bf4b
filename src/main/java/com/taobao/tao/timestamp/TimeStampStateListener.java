package com.taobao.tao.timestamp;

/**
 * Told when the server time is asked for, and when its answer (or failure) arrives, with the
 * manager's flag: TimeStampManager.TIME_FLAG_LOADED or TIME_FLAG_ERROR.
 */
public interface TimeStampStateListener {
    void onStart();

    void onReceived(int timeFlag);
}
