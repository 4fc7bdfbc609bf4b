/*
 * Reads config values, either from a default group or from a group the caller names.
 */
package com.taobao.cun.bundle.foundation.configcenter;

public interface ConfigCenterService {

    String getConfig(String key, String defaultValue);

    String getConfigInGroup(String group, String key, String defaultValue);
}
