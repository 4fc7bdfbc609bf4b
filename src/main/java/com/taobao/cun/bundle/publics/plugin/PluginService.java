/*
 * Service for refreshing plugins from the server and reading them by group.
 */
package com.taobao.cun.bundle.publics.plugin;

import java.util.List;

/**
 * 插件服务
 * 
 */
public interface PluginService {

    void refreshPlugins(boolean isInitial, boolean forceLoadAll, PluginCallback callback);

    List<PluginModel> getPlugins(String group, boolean ordered);

}
