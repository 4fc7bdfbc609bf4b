/*
 * Starts VideoPlayerActivity with the page's url as the intent data, and reports success once the
 * start call returns, not when playback begins.
 */
package com.taobao.browser.jsbridge;

import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.activity.VideoPlayerActivity;
import com.taobao.browser.utils.WvApiPluginUtil;

/**
 * playVideo {"url": ...}: the video plays in the app's player screen.
 */
public class WVVideoPlay extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!"playVideo".equals(action)) {
            return false;
        }
        String url = WvApiPluginUtil.parseJsonOrEmpty(params).getString("url");
        // A missing url or context fails the call but still returns true.
        if (url == null || mContext == null) {
            WvApiPluginUtil.callbackFail(callback);
            return true;
        }
        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
        intent.setData(Uri.parse(url));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android rejects the start.
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        WvApiPluginUtil.callbackSuccess(new JSONObject(), callback);
        return true;
    }
}
