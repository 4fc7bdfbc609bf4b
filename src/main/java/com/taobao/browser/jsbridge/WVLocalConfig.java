/*
 * Lets a page read one config-center value. The key and an optional fallback come from the params,
 * and the ConfigCenterService is looked up from BundlePlatform on every call.
 */
package com.taobao.browser.jsbridge;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.utils.WvApiPluginUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;

/**
 * getConfig {"key": ..., "default": ...}: the page reads a value of the app's config center
 * ({"value": ...}).
 */
public class WVLocalConfig extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!"getConfig".equals(action)) {
            return false;
        }
        JSONObject json = WvApiPluginUtil.parseJsonOrEmpty(params);
        ConfigCenterService config = BundlePlatform.getService(ConfigCenterService.class);
        String key = json.getString("key");
        // A missing key or an absent service ends in callbackFail, yet still returns true because
        // the action was recognised.
        if (config == null || key == null) {
            WvApiPluginUtil.callbackFail(callback);
            return true;
        }
        JSONObject result = new JSONObject();
        // Without "default" in the params, null is passed as the fallback.
        result.put("value", config.getConfig(key, json.getString("default")));
        WvApiPluginUtil.callbackSuccess(result, callback);
        return true;
    }
}
