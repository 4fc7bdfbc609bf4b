/*
 * Callback telling whether parsing a style succeeded or failed.
 */
package com.tmall.stylekit.listener;

public interface IParseStyleListener {
    void parseStyleSucc();

    void parseStyleFail();
}
