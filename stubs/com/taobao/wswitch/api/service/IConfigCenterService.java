/*
 * Stand-in for the switch SDK's config-center service interface, which the app reaches through
 * com.taobao.android.service.Services. LocalConfigCenterService implements it.
 */
package com.taobao.wswitch.api.service;

public interface IConfigCenterService {
    void init(String appKey, String deviceId, String appVersion, boolean isPrd, String[] groupNames);

    void initialize(String[] groupNames);

    void addExtraGroup(String appKey, String groupName, boolean registerBroadcast);

    String getConfig(String groupName, String key, String defaultContent);

    String getConfigRecommend(String appKey, String groupName, String key, String defaultContent);

    /** The group as JSON: {"name": group, "data": {key: value}}; null when there is no such group. */
    String getConfigContent(String groupName);

    String getConfigContentRecommand(String appKey, String groupName);

    void addIntentActionGroupNames(String[] groupNames);

    /** The broadcast action sent when the group's values change. */
    String getIntentActionNameByGroupName(String groupName);
}
