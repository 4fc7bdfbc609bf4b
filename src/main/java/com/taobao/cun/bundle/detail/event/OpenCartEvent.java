package com.taobao.cun.bundle.detail.event;

import com.taobao.android.trade.event.Event;

/**
 * Carries no payload: getParam() returns null and the constructor takes nothing.
 */
public class OpenCartEvent implements Event{

    @Override
    public int getEventId() {
        return 26501;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
