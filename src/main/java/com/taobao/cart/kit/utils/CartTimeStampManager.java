/*
 * Keeps a current timestamp that is unaffected by changes to the device clock. It does this by
 * pairing a base timestamp with the monotonic elapsed-realtime counter read at the same moment.
 * The holder class creates the shared instance on the first call to getInstance().
 */
package com.taobao.cart.kit.utils;

import android.os.SystemClock;

import com.pnf.dex2jar2;

import java.util.Date;

/**
 * 时间戳管理器
 */
public class CartTimeStampManager {
    /**
     * Elapsed realtime and timestamp are captured together and must always be updated as a pair.
     */
    private long baseElapsedTime;
    private long baseTimeStamp;

    public CartTimeStampManager() {
        baseElapsedTime = SystemClock.elapsedRealtime();
        baseTimeStamp = new Date().getTime();
    }

    static class SingletonHolder {
        private static CartTimeStampManager instance = new CartTimeStampManager();
    }

    public static CartTimeStampManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Re-anchors the clock. For example, if it is set to 1000 and 250 ms then elapse,
     * getCurrentTimeStamp returns 1250.
     */
    public void setTimeStamp(long timeStamp) {
        baseElapsedTime = SystemClock.elapsedRealtime();
        baseTimeStamp = timeStamp;
    }

    public long getCurrentTimeStamp() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        return baseTimeStamp + SystemClock.elapsedRealtime() - baseElapsedTime;
    }
}
