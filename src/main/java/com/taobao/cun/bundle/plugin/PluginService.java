/*
 * Exposes reading the locally cached plugin list and starting a server refresh of it.
 */
package com.taobao.cun.bundle.plugin;

import java.util.List;

public interface PluginService {

    public List<PluginModel> getPlugins(String itemName, boolean isTwo);

    public void refreshPlugins(boolean pluginFetchPermission, boolean forceLoadUrl, PluginCallback callback);

}
