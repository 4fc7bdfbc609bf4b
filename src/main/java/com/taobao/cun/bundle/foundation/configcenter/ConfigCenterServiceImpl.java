/*
 * Answers config lookups through OrangeConfigLocal using the group names given by the activator.
 * getConfig always reads the normal group; queryConfig chooses between the normal and high group
 * by flag.
 */
package com.taobao.cun.bundle.foundation.configcenter;

import com.taobao.orange.OrangeConfigLocal;

public class ConfigCenterServiceImpl implements ConfigCenterService {

    private String group;
    private String highGroup;

    ConfigCenterServiceImpl(String group, String highGroup) {
        this.group = group;
        this.highGroup = highGroup;
    }

    @Override
    public String getConfig(String key, String defaultValue) {
        return queryConfig(false, key, defaultValue);
    }


    /**
     * With useHighGroup true it reads highGroup, otherwise group; either way defaultValue goes to
     * the Orange lookup unchanged.
     */
    public String queryConfig(boolean useHighGroup, String key, String defaultValue) {
        return useHighGroup ? OrangeConfigLocal.a().a(this.highGroup, key, defaultValue)
                : OrangeConfigLocal.a().a(this.group, key, defaultValue);
    }

    @Override
    public String getConfigInGroup(String group, String key, String defaultValue) {
        // The group argument is used as given; this instance's groups are ignored.
        return OrangeConfigLocal.a().a(group, key, defaultValue);
    }
}
