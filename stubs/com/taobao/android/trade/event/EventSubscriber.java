/*
 * Stand-in for the subscriber type of the maker's trade event bus (outside code, not available).
 */
package com.taobao.android.trade.event;

public interface EventSubscriber<T extends Event> {

    EventResult handleEvent(T event);

    ThreadMode getThreadMode();
}
