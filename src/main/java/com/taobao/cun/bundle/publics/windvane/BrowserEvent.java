/*
 * Message carrying an integer event type and an optional payload, reporting thread mode 2.
 */
package com.taobao.cun.bundle.publics.windvane;

import com.taobao.cun.bundle.framework.Message;

public class BrowserEvent implements Message {
    public int eventType;
    public Object payload;
    /**
     * Starts at -1 and neither constructor sets it, so callers assign it afterwards.
     */
    public long eventId = -1l;

    public BrowserEvent(int eventType) {
        this.eventType = eventType;
    }

    public BrowserEvent(int eventType, Object payload) {
        this.eventType = eventType;
        this.payload = payload;
    }

    @Override
    public int getThreadMode() {
        return 2;
    }
}
