package com.alibaba.wxlib.log;

import android.util.Log;

/**
 * Stands in for the chat SDK's base log switch: initLogLevel keeps the lowest android.util.Log
 * priority that the SDK's base log writes (0xff, as the host passes outside debug mode, is off).
 * The SDK's own logging here is channel.util.WxLog.
 */
public class BaseLog {

    private static int level = Log.VERBOSE;

    public static void initLogLevel(int logLevel) {
        level = logLevel;
    }
}
