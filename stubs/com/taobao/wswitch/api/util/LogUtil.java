/*
 * Stand-in for the switch SDK's logger (com.taobao.wswitch.api.util.LogUtil): writes to
 * android.util.Log.
 */
package com.taobao.wswitch.api.util;

import android.util.Log;

public class LogUtil {
    public static void Logi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void Logw(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void Loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
