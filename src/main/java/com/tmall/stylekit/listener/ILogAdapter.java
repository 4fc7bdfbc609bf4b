/*
 * Logging bridge with four levels, each taking a tag and message, plus an online-environment
 * check.
 */
package com.tmall.stylekit.listener;

public interface ILogAdapter {
    void LogE(String tag, String msg);

    void LogW(String tag, String msg);

    void LogI(String tag, String msg);

    void LogD(String tag, String msg);

    boolean isOnlineEnv();

}
