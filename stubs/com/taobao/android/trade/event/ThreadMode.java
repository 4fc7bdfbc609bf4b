/*
 * Stand-in for the thread choice of the maker's trade event bus (outside code, not available):
 * the thread on which a subscriber gets its events.
 */
package com.taobao.android.trade.event;

public enum ThreadMode {
    /** on the main (UI) thread */
    MainThread,
    /** on the thread that posts the event */
    CurrentThread,
    /** on a background thread (the posting one when it is not the main thread) */
    BackgroundThread,
    /** on a new background task, apart from the posting thread */
    AsyncThread
}
