/*
 * Stand-in for the crash-report SDK's crash listener: called with an uncaught crash; the values it
 * returns are logged with the crash.
 */
package com.alibaba.motu.crashreporter;

import java.util.Map;

public interface IUTCrashCaughtListener {
    Map<String, Object> onCrashCaught(Thread thread, Throwable throwable);
}
