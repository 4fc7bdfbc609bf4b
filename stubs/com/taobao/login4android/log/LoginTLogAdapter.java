// Stand-in for the sign-in SDK's log: android.util.Log.
package com.taobao.login4android.log;

import android.util.Log;

public class LoginTLogAdapter {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
