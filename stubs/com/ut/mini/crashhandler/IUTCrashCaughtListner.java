/*
 * Stand-in for the user-track analytics SDK's crash listener: extra values to log with a crash.
 */
package com.ut.mini.crashhandler;

import java.util.Map;

public interface IUTCrashCaughtListner {
    Map<String, String> onCrashCaught(Thread thread, Throwable throwable);
}
