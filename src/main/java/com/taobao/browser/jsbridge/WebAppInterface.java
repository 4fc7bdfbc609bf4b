package com.taobao.browser.jsbridge;

import android.os.Message;
import android.os.Handler;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.browser.utils.WvApiPluginUtil;
import com.taobao.browser.utils.ApiFilter;

/**
 * The page's hold on the browser screen's bar: setNaviBarHidden {"hidden": true} hides it (unless
 * the screen keeps its bar, see ApiFilter), setCustomPageTitle {"title": ...} sets the title.
 */
public class WebAppInterface extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        JSONObject json = WvApiPluginUtil.parseJsonOrEmpty(params);
        Handler handler = mWebView instanceof BrowserHybridWebView ? ((BrowserHybridWebView) mWebView).getOutHandler() : null;
        if ("setNaviBarHidden".equals(action)) {
            if (handler == null || ApiFilter.isFiltered(action, mWebView)) {
                WvApiPluginUtil.callbackFail(callback);
                return true;
            }
            // 1110: arg1 1 shows the bar, 0 hides it
            handler.obtainMessage(1110, json.getBooleanValue("hidden") ? 0 : 1, 0).sendToTarget();
            WvApiPluginUtil.callbackSuccess(new JSONObject(), callback);
            return true;
        }
        if ("setCustomPageTitle".equals(action)) {
            if (handler == null) {
                WvApiPluginUtil.callbackFail(callback);
                return true;
            }
            // 1104: arg1 111 sets the title even where the screen doesn't read page titles;
            // arg2 1 keeps it over the titles the pages load with
            Message message = handler.obtainMessage(1104, 111, 1, json.getString("title"));
            message.sendToTarget();
            WvApiPluginUtil.callbackSuccess(new JSONObject(), callback);
            return true;
        }
        return false;
    }
}
