// Stand-in for the marketing SDK's log helper (outside SDK, not available).
package com.taobao.marketing.utils;

import android.util.Log;

public class DLog {
    public static void log(String msg) {
        Log.d("Marketing", String.valueOf(msg));
    }
}
