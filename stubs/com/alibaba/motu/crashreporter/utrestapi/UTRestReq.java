/*
 * Stand-in for the crash-report SDK's direct event report (UTRestReq.sendLog): used where the app
 * may be about to die (safe mode, panic, watchdog); the event is written to android.util.Log under
 * the tag "UTRestReq" at once. Nothing is sent anywhere; the answer tells that it was recorded.
 */
package com.alibaba.motu.crashreporter.utrestapi;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class UTRestReq {
    public static boolean sendLog(Context context, long timestamp, String page, int eventId, String arg1,
            String arg2, String arg3, Map<String, String> args) {
        Log.w("UTRestReq", page + " " + eventId + " " + arg1 + " " + arg2 + " " + arg3 + " " + args);
        return true;
    }
}
