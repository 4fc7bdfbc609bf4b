package com.taobao.cun.bundle.detail.event;

import com.taobao.android.trade.event.Event;

/**
 * Carries no payload: b() returns null and the constructor takes nothing.
 */
public class OpenCartEvent implements Event{

    @Override
    public int a() {
        return 26501;
    }

    @Override
    public Object b() {
        return null;
    }
}
