/*
 * Stand-in for the config SDK's in-process entry (com.taobao.orange.OrangeConfigLocal): values of a
 * group come from the local settings file that ConfigCenter reads, which is read again when the app
 * comes to the foreground. The one-letter names are the SDK's short names that the app calls:
 * a() instance, a(context) init, a(groups, listener) register, a(groups) unregister,
 * a(group, key, default) one value, a(group) all values of a group, b() foreground,
 * c() background.
 */
package com.taobao.orange;

import android.content.Context;

import java.util.Map;

public class OrangeConfigLocal {
    private static final OrangeConfigLocal INSTANCE = new OrangeConfigLocal();

    public static OrangeConfigLocal a() {
        return INSTANCE;
    }

    public void a(Context context) {
        ConfigCenter.a().init(context);
    }

    public void a(String[] groupNames, OrangeConfigListenerV1 listener) {
        ConfigCenter.a().registerListener(groupNames, listener);
    }

    public void a(String[] groupNames) {
        ConfigCenter.a().unregisterListener(groupNames);
    }

    public String a(String group, String key, String defaultValue) {
        return ConfigCenter.a().getConfig(group, key, defaultValue);
    }

    public Map<String, String> a(String group) {
        return ConfigCenter.a().getConfigs(group);
    }

    /** The app came to the foreground: the settings are read again. */
    public void b() {
        ConfigCenter.a().reload();
    }

    /** The app went to the background. */
    public void c() {
    }
}
