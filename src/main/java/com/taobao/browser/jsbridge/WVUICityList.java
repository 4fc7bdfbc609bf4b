/*
 * Shows a page-supplied list of city names in an AlertDialog and answers with the tapped name and
 * its position. The callback fires only from the item click listener, so a dialog dismissed
 * without a tap never answers.
 */
package com.taobao.browser.jsbridge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.utils.WvApiPluginUtil;

/**
 * show {"title": ..., "cities": [names]}: the user picks a city from the list ({"city", "index"}).
 */
public class WVUICityList extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, final WVCallBackContext callback) {
        if (!"show".equals(action)) {
            return false;
        }
        JSONObject json = WvApiPluginUtil.parseJsonOrEmpty(params);
        JSONArray cities = json.getJSONArray("cities");
        // An absent or empty cities array, or no context to build the dialog on, fails at once
        // instead of showing an empty list.
        if (cities == null || cities.isEmpty() || mContext == null) {
            WvApiPluginUtil.callbackFail(callback);
            return true;
        }
        // Copied into a final array so the click listener can map the tapped position back; e.g.
        // cities ["A","B"] and a tap on the second row give {"city":"B","index":1}.
        final String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.getString(i);
        }
        new AlertDialog.Builder(mContext)
                .setTitle(json.getString("title"))
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject result = new JSONObject();
                        result.put("city", names[which]);
                        result.put("index", which);
                        WvApiPluginUtil.callbackSuccess(result, callback);
                    }
                })
                .show();
        // Returns before the user chooses; the result arrives later through the dialog's listener.
        return true;
    }
}
