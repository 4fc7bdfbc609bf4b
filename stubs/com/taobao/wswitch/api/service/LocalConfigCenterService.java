/*
 * Stand-in for the switch SDK's config-center service; there is no config server. Groups and values
 * come from the same local settings file as the config SDK's (orange_config.json, read by
 * com.taobao.orange.ConfigCenter). When a group that was initialized or named for broadcasts
 * changes, the group's action (getIntentActionNameByGroupName) and the general update action
 * "com.taobao.taobao.config.update.notify" are broadcast.
 */
package com.taobao.wswitch.api.service;

import android.content.Context;
import android.content.Intent;

import com.taobao.orange.ConfigCenter;
import com.taobao.orange.OrangeConfigListenerV1;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class LocalConfigCenterService implements IConfigCenterService {
    static final String UPDATE_ACTION = "com.taobao.taobao.config.update.notify";
    private static final String GROUP_ACTION_PREFIX = "com.taobao.wswitch.config.update.";

    private final Context context;
    private final OrangeConfigListenerV1 broadcaster = new OrangeConfigListenerV1() {
        @Override
        public void onConfigUpdate(String groupName, boolean appearedBefore) {
            context.sendBroadcast(new Intent(getIntentActionNameByGroupName(groupName)));
            context.sendBroadcast(new Intent(UPDATE_ACTION));
        }
    };

    public LocalConfigCenterService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ConfigCenter.a().init(this.context);
    }

    @Override
    public void init(String appKey, String deviceId, String appVersion, boolean isPrd, String[] groupNames) {
        initialize(groupNames);
    }

    @Override
    public void initialize(String[] groupNames) {
        ConfigCenter.a().registerListener(groupNames, broadcaster);
    }

    @Override
    public void addExtraGroup(String appKey, String groupName, boolean registerBroadcast) {
        if (registerBroadcast) {
            initialize(new String[] {groupName});
        }
    }

    @Override
    public String getConfig(String groupName, String key, String defaultContent) {
        return ConfigCenter.a().getConfig(groupName, key, defaultContent);
    }

    @Override
    public String getConfigRecommend(String appKey, String groupName, String key, String defaultContent) {
        return getConfig(groupName, key, defaultContent);
    }

    @Override
    public String getConfigContent(String groupName) {
        Map<String, String> values = ConfigCenter.a().getConfigs(groupName);
        if (values == null) {
            return null;
        }
        try {
            return new JSONObject().put("name", groupName).put("data", new JSONObject(values)).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String getConfigContentRecommand(String appKey, String groupName) {
        return getConfigContent(groupName);
    }

    @Override
    public void addIntentActionGroupNames(String[] groupNames) {
        initialize(groupNames);
    }

    @Override
    public String getIntentActionNameByGroupName(String groupName) {
        return GROUP_ACTION_PREFIX + groupName;
    }
}
