/*
 * Stand-in for the error type of the maker's trade event bus (outside code, not available).
 */
package com.taobao.android.trade.event;

public class EventCenterException extends RuntimeException {

    public EventCenterException(String message) {
        super(message);
    }
}
