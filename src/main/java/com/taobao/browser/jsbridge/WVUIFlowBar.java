/*
 * Forwards four bar actions to the browser screen as handler messages, each action mapped to its
 * own what code, with the raw params string in the message's Bundle under "params". The screen
 * does the drawing, and this plugin answers success as soon as the message is queued.
 */
package com.taobao.browser.jsbridge;

import android.os.Bundle;
import android.os.Message;
import android.os.Handler;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.browser.utils.WvApiPluginUtil;

/**
 * Bars a page floats over the browser screen: showFlowBar / hideFlowBar (params: the bar's JSON,
 * or its key) and showTabBar / hideTabBar; the screen builds them (messages 1120 to 1123).
 */
public class WVUIFlowBar extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        int what;
        if ("showFlowBar".equals(action)) {
            what = 1120;
        } else if ("showTabBar".equals(action)) {
            what = 1121;
        } else if ("hideFlowBar".equals(action)) {
            what = 1122;
        } else if ("hideTabBar".equals(action)) {
            what = 1123;
        } else {
            return false;
        }
        // Only a BrowserHybridWebView exposes the screen's handler; any other web view, or a null
        // handler, fails the call.
        Handler handler = mWebView instanceof BrowserHybridWebView ? ((BrowserHybridWebView) mWebView).getOutHandler() : null;
        if (handler == null) {
            WvApiPluginUtil.callbackFail(callback);
            return true;
        }
        Message message = handler.obtainMessage(what);
        Bundle data = new Bundle();
        // Null params are sent as an empty string, so the receiver always finds a string under
        // "params".
        data.putString("params", params == null ? "" : params);
        message.setData(data);
        message.sendToTarget();
        WvApiPluginUtil.callbackSuccess(new JSONObject(), callback);
        return true;
    }
}
