/*
 * Stand-in for the user-track SDK's web-page bridge (com.ut.mini.core.WVUserTrack): a page's
 * tracking call is written to android.util.Log under the tag "UT" and answered with success;
 * nothing is sent anywhere.
 */
package com.ut.mini.core;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.util.Log;

public class WVUserTrack extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        Log.i("UT", "page " + action + " " + params);
        callback.success();
        return true;
    }
}
