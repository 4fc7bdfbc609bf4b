package com.taobao.cun.bundle.framework.extension.components;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import unnamed.Framework;
import unnamed.RefreshEvent;

public class EventPlugin extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext context) {

        if ("refreshfail".equals(action)) {
            Framework.getInstance().getEventBus().post(new RefreshEvent(false));
        } else if ("refreshsuccess".equals(action)) {
            Framework.getInstance().getEventBus().post(new RefreshEvent(true));
        } else  {
            return false;
        }
        return true;
    }
}
