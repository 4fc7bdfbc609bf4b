package com.taobao.android.detail.event.filter.basic;

import android.os.SystemClock;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventFilter;

/**
 * Lets an event through only when the last one it let through is at least the interval old, so a
 * double tap opens a page or panel once. Each registration has its own filter, and so its own
 * clock.
 */
public class PreventRepetitionFilter implements EventFilter {

    private static final long DEFAULT_INTERVAL = 500L;

    private final long interval;

    private long lastAccepted = -1;

    public PreventRepetitionFilter() {
        this(DEFAULT_INTERVAL);
    }

    public PreventRepetitionFilter(long interval) {
        this.interval = interval;
    }

    @Override
    public synchronized boolean accept(Event event) {
        long now = SystemClock.elapsedRealtime();
        if (lastAccepted >= 0 && now - lastAccepted < interval) {
            return false;
        }
        lastAccepted = now;
        return true;
    }
}
