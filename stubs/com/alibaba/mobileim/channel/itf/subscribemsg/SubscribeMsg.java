package com.alibaba.mobileim.channel.itf.subscribemsg;

import com.alibaba.mobileim.channel.itf.mimsc.NotifyPlugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the chat channel SDK's subscription message (message kind 21): its JSON text
 * turned into the plugin message the app shows, and the local plugin id of a subscription.
 */
public class SubscribeMsg {

    /** Local ids of subscriptions sit above the server's plugin ids. */
    private static final int LOCAL_BASE = 10000;

    public static int getLocalSubmsgId(int pid) {
        return LOCAL_BASE + pid;
    }

    /** Reads title, msgbody, imageurl, detailurl, itemid and notifytime; null when not JSON. */
    public static NotifyPlugin toNotifyPlugin(String text) {
        try {
            return fill(new NotifyPlugin(), new JSONObject(text));
        } catch (JSONException e) {
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    static NotifyPlugin fill(NotifyPlugin plugin, JSONObject json) {
        plugin.setTitle(json.optString("title", null));
        plugin.setMsgbody(json.optString("msgbody", null));
        plugin.setImageurl(json.optString("imageurl", null));
        plugin.setDetailurl(json.optString("detailurl", null));
        plugin.setItemid(json.optString("itemid", null));
        plugin.setNotifyTime(json.optInt("notifytime"));
        plugin.setExtraFlag(json.optInt("extraflag"));
        return plugin;
    }
}
