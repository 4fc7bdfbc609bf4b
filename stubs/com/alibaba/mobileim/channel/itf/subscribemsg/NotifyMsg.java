package com.alibaba.mobileim.channel.itf.subscribemsg;

import com.alibaba.mobileim.channel.itf.mimsc.NotifyPlugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the chat channel SDK's system notice: its JSON text (the fields of a
 * subscription message) turned into a plugin message of the system kind.
 */
public class NotifyMsg {

    /** Plugin kind of a system notice. */
    private static final int SYSTEM_PLUGIN_TYPE = 2;

    public static NotifyPlugin toSystemNotifyPlugin(String text) {
        try {
            NotifyPlugin plugin = SubscribeMsg.fill(new NotifyPlugin(), new JSONObject(text));
            plugin.setPluginType(SYSTEM_PLUGIN_TYPE);
            return plugin;
        } catch (JSONException e) {
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }
}
