/*
 * Stand-in for the update SDK's common ILogger (outside SDK, not available): the log sink that
 * the SDK looks up as "common_logger". a = debug, b = warning.
 */
package com.alibaba.android.common;

public interface ILogger {

    void a(String tag, String message);

    void b(String tag, String message);
}
