/*
 * Stand-in for the remote-log SDK's config switch: a(context) reads the log switches after the home
 * page has loaded. This stand-in has no remote switches; it notes the call in android.util.Log.
 */
package com.taobao.tlog.adapter;

import android.content.Context;
import android.util.Log;

public class TLogConfigSwitchReceiver {
    public static void a(Context context) {
        Log.i("TLog", "log switches: local defaults");
    }
}
