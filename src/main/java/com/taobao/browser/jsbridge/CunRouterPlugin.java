/*
 * Handles only the openPage action. It builds a url from "path" plus each entry of "param", hands
 * it to the bundle router and answers success. A missing path or context answers fail.
 */
package com.taobao.browser.jsbridge;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.utils.WvApiPluginUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * openPage {"path": url, "param": {...}}: the page opens a screen through the app's router, the
 * params added to the url's query.
 */
public class CunRouterPlugin extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        // false tells the bridge that this plugin does not handle the action.
        if (!"openPage".equals(action)) {
            return false;
        }
        JSONObject json = WvApiPluginUtil.parseJsonOrEmpty(params);
        String path = json.getString("path");
        if (path == null || path.length() == 0 || mContext == null) {
            WvApiPluginUtil.callbackFail(callback);
            return true;
        }
        StringBuilder url = new StringBuilder(path);
        JSONObject param = json.getJSONObject("param");
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                // The check runs again for each entry: path "shop?id=1" with param {a: "x y"}
                // becomes "shop?id=1&a=x+y", and a path without '?' gets '?' only before its first
                // key. Keys are not encoded.
                url.append(url.indexOf("?") >= 0 ? '&' : '?').append(entry.getKey()).append('=');
                try {
                    // String.valueOf turns nested objects into their text and a null value into
                    // "null" before encoding.
                    url.append(URLEncoder.encode(String.valueOf(entry.getValue()), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8; this branch exists only for the
                    // checked exception and appends the raw value.
                    url.append(entry.getValue());
                }
            }
        }
        BundlePlatform.route(mContext, url.toString());
        WvApiPluginUtil.callbackSuccess(new JSONObject(), callback);
        return true;
    }
}
