/*
 * Maps each event-type string from a template to its constant through a static map that the static
 * block fills when the class loads. getEventType looks names up there and returns null for unknown
 * ones. free() empties and drops the map, and the next lookup rebuilds it.
 */
package com.taobao.order.template.event;

import java.util.HashMap;

/**
 * 事件类型枚举
 * 包括alert/currentViewUrl/mtop/native/toast/url/nativeUrl
 */

public enum EventType {

    URL(1, "url"),
    NATIVEURL(2, "nativeUrl"),
    MTOP(3, "mtop"),
    /**
     * Indexes skip 4, so getIndex differs from ordinal() from ALERT on: ALERT has ordinal 3 but
     * index 5.
     */
    ALERT(5, "alert"),
    TOAST(6, "toast"),
    NATIVE(7, "native"),
    CURRENT_VIEW_URL(8, "currentViewUrl");

    public int getIndex() {
        return index;
    }

    private int index;
    private String value;

    private EventType(int i, String v) {
        index = i;
        value = v;
    }

    private static HashMap<String, EventType> eventMap = new HashMap<String, EventType>();

    static {
        for(EventType e : EventType.values()) {
            eventMap.put(e.value, e);
        }
    }

    @Override
    public String toString() {
        return value;
    }

    private static void initEventMap() {
        if (eventMap != null) {
            for (EventType e : EventType.values()) {
                eventMap.put(e.value, e);
            }
        }
    }

    /**
     * The lookup is case-sensitive on the value string: "mtop" gives MTOP, but "MTOP" gives null.
     */
    public static EventType getEventType(String e) {
        if (eventMap == null) {
            eventMap = new HashMap<String, EventType>();
            initEventMap();
        }

        if (eventMap.containsKey(e)) {
            return eventMap.get(e);
        } else {
            return null;
        }
    }

    public static void free() {
        if (eventMap != null) {
            eventMap.clear();
            eventMap = null;
        }
    }


}
