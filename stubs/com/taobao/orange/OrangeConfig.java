/*
 * Stand-in for the config SDK's entry (com.taobao.orange.OrangeConfig): values of a group come from
 * the local settings file that ConfigCenter reads. a() is the SDK's short name for getInstance(),
 * a(group, key, default) for getConfig, a(context) for init and a(groups, listener) for
 * registerListener.
 */
package com.taobao.orange;

import android.content.Context;

public class OrangeConfig {
    private static final OrangeConfig INSTANCE = new OrangeConfig();

    public static OrangeConfig getInstance() {
        return INSTANCE;
    }

    public static OrangeConfig a() {
        return INSTANCE;
    }

    public void a(Context context) {
        ConfigCenter.a().init(context);
    }

    public String getConfig(String group, String key, String defaultValue) {
        return ConfigCenter.a().getConfig(group, key, defaultValue);
    }

    public String a(String group, String key, String defaultValue) {
        return getConfig(group, key, defaultValue);
    }

    public void a(String[] groupNames, OrangeConfigListener listener) {
        ConfigCenter.a().registerListener(groupNames, listener);
    }
}
