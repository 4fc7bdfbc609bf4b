/*
 * Stand-in for the older switch SDK's container (com.taobao.wswitch.business.ConfigContainer): the
 * same local settings through LocalConfigCenterService; a group's update broadcast carries the
 * action getIntentActionName(group).
 */
package com.taobao.wswitch.business;

import android.content.Context;

import com.taobao.orange.ConfigCenter;
import com.taobao.wswitch.api.service.LocalConfigCenterService;
import com.taobao.wswitch.model.Config;

import java.util.Map;

public class ConfigContainer {
    private static final ConfigContainer INSTANCE = new ConfigContainer();

    private LocalConfigCenterService service;

    public static ConfigContainer getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, String[] groupNames) {
        if (service == null) {
            service = new LocalConfigCenterService(context);
        }
        service.initialize(groupNames);
    }

    public synchronized String getIntentActionName(String groupName) {
        return service == null ? null : service.getIntentActionNameByGroupName(groupName);
    }

    public Config getConfigByGroupName(String groupName) {
        Map<String, String> values = ConfigCenter.a().getConfigs(groupName);
        return values == null ? null : new Config(groupName, values);
    }
}
