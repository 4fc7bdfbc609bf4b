/*
 * Stand-in for the API gateway client's hybrid-page bridge registration (outside SDK, not
 * available): a() makes the gateway callable from web pages as the plugin "MtopWVPlugin".
 */
package com.taobao.mtop;

import android.taobao.windvane.jsbridge.WVPluginManager;

public class MtopWVPluginRegister {

    public static void a() {
        WVPluginManager.registerPlugin(MtopWVPlugin.NAME, MtopWVPlugin.class, true);
    }
}
