/*
 * Serves five page actions by reading or writing one of three keys in the private develop_tool
 * preferences. Reads answer with the stored value, and writes answer with an empty result.
 */
package com.taobao.browser.jsbridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.utils.WvApiPluginUtil;

/**
 * The developers' switches a test page reads and sets (kept in the "develop_tool" preferences):
 * isACCSEnabled / setACCSEnabled {"enabled"}, isDemoteSPDY / demoteSPDY {"demote"}, setHostIP {"ip"}.
 */
public class DevelopTool extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        // Without a context there are no preferences to reach, so every action, known or not,
        // returns false.
        if (mContext == null) {
            return false;
        }
        SharedPreferences prefs = mContext.getSharedPreferences("develop_tool", Context.MODE_PRIVATE);
        JSONObject json = WvApiPluginUtil.parseJsonOrEmpty(params);
        JSONObject result = new JSONObject();
        if ("isACCSEnabled".equals(action)) {
            // When a key was never written, accs_enabled reads as true and spdy_demoted as false,
            // so a fresh install reports ACCS on and SPDY not demoted.
            result.put("enabled", prefs.getBoolean("accs_enabled", true));
        } else if ("setACCSEnabled".equals(action)) {
            // fastjson's getBooleanValue gives false for a missing key, so a call without
            // "enabled" turns ACCS off.
            prefs.edit().putBoolean("accs_enabled", json.getBooleanValue("enabled")).apply();
        } else if ("isDemoteSPDY".equals(action)) {
            result.put("demote", prefs.getBoolean("spdy_demoted", false));
        } else if ("demoteSPDY".equals(action)) {
            prefs.edit().putBoolean("spdy_demoted", json.getBooleanValue("demote")).apply();
        } else if ("setHostIP".equals(action)) {
            // A missing "ip" passes null, and putString with null removes host_ip from the
            // preferences.
            prefs.edit().putString("host_ip", json.getString("ip")).apply();
        } else {
            return false;
        }
        // Setter actions reach here with an empty result; apply() updates memory at once, so a
        // read right after sees the new value.
        WvApiPluginUtil.callbackSuccess(result, callback);
        return true;
    }
}
