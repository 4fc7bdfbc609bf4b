/*
 * Stand-in for the registry of event centers of the maker's trade event bus (outside code, not
 * available): one center per owner (a screen, or a name space string), made on first use and
 * dropped when the owner goes away.
 */
package com.taobao.android.trade.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventCenterCluster {

    private static final Map<Object, EventCenter> centers = new LinkedHashMap<Object, EventCenter>();

    public static synchronized EventCenter getInstance(Object owner) {
        if (owner == null) {
            return null;
        }
        EventCenter center = centers.get(owner);
        if (center == null) {
            center = new EventCenter();
            centers.put(owner, center);
        }
        return center;
    }

    public static EventCenter a(Object owner) {
        return getInstance(owner);
    }

    public static EventCenter getCenter(Object owner) {
        return getInstance(owner);
    }

    public static EventResult post(Object owner, Event event) {
        EventCenter center = getInstance(owner);
        return center == null ? null : center.postEvent(event);
    }

    public static EventResult a(Object owner, Event event) {
        return post(owner, event);
    }

    public static EventResult postEvent(Object owner, Event event) {
        return post(owner, event);
    }

    /** Posts to every center there is. */
    public static void post(Event event) {
        List<EventCenter> all;
        synchronized (EventCenterCluster.class) {
            all = new ArrayList<EventCenter>(centers.values());
        }
        for (EventCenter center : all) {
            center.postEvent(event);
        }
    }

    public static void removeInstance(Object owner) {
        EventCenter center;
        synchronized (EventCenterCluster.class) {
            center = centers.remove(owner);
        }
        if (center != null) {
            center.clear();
        }
    }

    public static void b(Object owner) {
        removeInstance(owner);
    }

    public static void destroy(Object owner) {
        removeInstance(owner);
    }

    public static void unregister(Object owner) {
        removeInstance(owner);
    }
}
