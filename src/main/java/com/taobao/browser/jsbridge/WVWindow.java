/*
 * openWindow launches a new BrowserActivity with the given url as its data. closeWindow asks the
 * current screen to close by sending message 1102 to the web view's out handler. Each fails
 * through the callback when its needed piece is missing, and only other actions return false.
 */
package com.taobao.browser.jsbridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.browser.utils.WvApiPluginUtil;
import com.taobao.browser.BrowserActivity;

/**
 * Windows of the browser: openWindow {"url": ...} opens the url in a new browser screen,
 * closeWindow closes this one (message 1102).
 */
public class WVWindow extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if ("openWindow".equals(action)) {
            String url = WvApiPluginUtil.parseJsonOrEmpty(params).getString("url");
            // A missing url or context fails the call, and nothing is opened.
            if (url == null || mContext == null) {
                WvApiPluginUtil.callbackFail(callback);
                return true;
            }
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.setData(Uri.parse(url));
            // A non-Activity context must add FLAG_ACTIVITY_NEW_TASK for startActivity to be
            // accepted.
            if (!(mContext instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
            WvApiPluginUtil.callbackSuccess(new JSONObject(), callback);
            return true;
        }
        if ("closeWindow".equals(action)) {
            // The screen's handler is found only on a BrowserHybridWebView; success means the
            // message was queued, not that the screen has already closed.
            Handler handler = mWebView instanceof BrowserHybridWebView ? ((BrowserHybridWebView) mWebView).getOutHandler() : null;
            if (handler == null) {
                WvApiPluginUtil.callbackFail(callback);
                return true;
            }
            handler.sendEmptyMessage(1102);
            WvApiPluginUtil.callbackSuccess(new JSONObject(), callback);
            return true;
        }
        return false;
    }
}
