/*
 * Bridges two JavaScript actions to ChatBundle: refreshfail and refreshsuccess each add a
 * FlagMessage carrying false or true. Any other action returns false, so this plugin leaves it
 * unhandled, and the callback context is never invoked.
 */
package com.taobao.cun.bundle.framework.extension.components;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import unnamed.ChatBundle;
import unnamed.FlagMessage;

public class EventPlugin extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext context) {

        if ("refreshfail".equals(action)) {
            ChatBundle.getInstance().addModule(new FlagMessage(false));
        } else if ("refreshsuccess".equals(action)) {
            ChatBundle.getInstance().addModule(new FlagMessage(true));
        } else  {
            return false;
        }
        return true;
    }
}
