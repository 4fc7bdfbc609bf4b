/*
 * Stand-in for a subscriber filter of the maker's trade event bus (outside code, not available):
 * an event that the filter refuses does not reach the subscriber it was registered with.
 */
package com.taobao.android.trade.event;

public interface EventFilter {

    boolean accept(Event event);
}
