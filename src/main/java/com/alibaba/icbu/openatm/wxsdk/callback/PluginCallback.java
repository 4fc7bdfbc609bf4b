package com.alibaba.icbu.openatm.wxsdk.callback;

import com.alibaba.icbu.openatm.Logger;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyPlugin;

import java.util.List;

import unnamed.NotifyPluginListener;

/**
 * Plugin notices from the channel. The app shows no plugin messages, so each notice is logged and
 * left to other listeners (false: not taken).
 */
public class PluginCallback implements NotifyPluginListener {
    private static final String TAG = PluginCallback.class.getSimpleName();

    @Override
    public boolean filterNotify(NotifyPlugin plugin, int msgType, boolean dingdong) {
        Logger.debug(TAG, "plugin notice, type=" + msgType);
        return false;
    }

    @Override
    public boolean filterNotifyList(List<NotifyPlugin> plugins, int msgType, boolean dingdong) {
        Logger.debug(TAG, "plugin notices: " + (plugins == null ? 0 : plugins.size()) + ", type=" + msgType);
        return false;
    }
}
