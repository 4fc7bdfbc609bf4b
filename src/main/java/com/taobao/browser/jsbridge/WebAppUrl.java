/*
 * Asks the browser screen to load a url by posting message 59, with the url as its obj, to the
 * BrowserHybridWebView's out handler, rather than loading it on the web view directly.
 */
package com.taobao.browser.jsbridge;

import android.os.Handler;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.browser.utils.WvApiPluginUtil;

/**
 * loadUrl {"url": ...}: the browser screen loads the url in its web view (message 59).
 */
public class WebAppUrl extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!"loadUrl".equals(action)) {
            return false;
        }
        String url = WvApiPluginUtil.parseJsonOrEmpty(params).getString("url");
        Handler handler = mWebView instanceof BrowserHybridWebView ? ((BrowserHybridWebView) mWebView).getOutHandler() : null;
        // Without the handler or a url the call fails but returns true; any other action returns
        // false.
        if (handler == null || url == null) {
            WvApiPluginUtil.callbackFail(callback);
            return true;
        }
        handler.obtainMessage(59, url).sendToTarget();
        WvApiPluginUtil.callbackSuccess(new JSONObject(), callback);
        return true;
    }
}
