package com.taobao.cun.bundle.detail.event;

import com.taobao.android.trade.event.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * Each event class in this package returns its own constant from getEventId(): 26501, 26502 and 26503 are
 * taken, so a new event needs a different value.
 */
public class CtRefreshEvent implements Event {


    /**
     * Both maps start empty and are public, so callers fill them directly; they are null only if
     * reassigned.
     */
    public Map<String, Object> params = new HashMap<>();
    public Map<String,Object> extras = new HashMap<>();
    @Override
    public int getEventId() {
        return 26503;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
