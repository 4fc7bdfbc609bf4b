/*
 * Stand-in for the event type of the maker's trade event bus (outside code, not available).
 * An event names itself by an id, which picks its subscribers, and carries a parameter.
 */
package com.taobao.android.trade.event;

public interface Event {

    int getEventId();

    Object getParam();
}
