/*
 * Stand-in for the event type of the maker's trade event bus (outside code, not available).
 * An event names itself by an id, which picks its subscribers, and carries a parameter.
 * Callers implement it under either of two pairs of names; each pair answers through the other.
 */
package com.taobao.android.trade.event;

public interface Event {

    default int getEventId() {
        return a();
    }

    default Object getParam() {
        return b();
    }

    default int a() {
        return getEventId();
    }

    default Object b() {
        return getParam();
    }
}
