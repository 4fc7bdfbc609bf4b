/*
 * Stand-in for the result type of the maker's trade event bus (outside code, not available):
 * what a subscriber answers for an event. The shared instances are compared by identity.
 */
package com.taobao.android.trade.event;

public interface EventResult {

    EventResult SUCCESS = new EventResult() {
    };

    EventResult FAILURE = new EventResult() {
    };

    EventResult HANDLED = SUCCESS;

    EventResult UNHANDLED = FAILURE;

    EventResult d = SUCCESS;

    EventResult e = FAILURE;
}
