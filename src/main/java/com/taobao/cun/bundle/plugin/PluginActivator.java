/*
 * Configures the plugin feature on bundle start-up. It picks the server method names and versions
 * in PluginConstants from the app-account-type property, then publishes one PluginServiceImpl
 * under PluginService through BundlePlatform. onLoad removes that registration again.
 */
package com.taobao.cun.bundle.plugin;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

import java.util.Map;

/**
 * 
 * 插件功能启动类
 */
public class PluginActivator extends IniBundleActivator {

    /**
     * The single instance handed to BundlePlatform, so its fetch flag and last-sync time are
     * shared by every caller of the service.
     */
    private PluginService pluginService = new PluginServiceImpl();

    @Override
    public void onConfigure(Map<String, Object> properties) {
        // Constants are chosen before registration, so callers reaching the service through the
        // platform get the already selected method names.
        initConstants(properties);
        BundlePlatform.registerService(PluginService.class, pluginService);
    }

    @Override
    public void onLoad() {
        BundlePlatform.unregisterService(PluginService.class);
    }

    private void initConstants(Map<String, Object> properties) {
        // With no properties neither branch runs, and PluginConstants keeps whatever values it
        // already holds.
        if (properties == null) {
            return;
        }

        // Only the exact string BUC selects the .buc method set, all at version 1.0; any other
        // value, including a missing key, takes the else branch.
        if ("BUC".equals(properties.get("app-account-type"))) {
            PluginConstants.fetchVersion = "1.0";
            PluginConstants.installVersion = "1.0";
            PluginConstants.uninstallVersion = "1.0";
            PluginConstants.mineVersion = "1.0";
            PluginConstants.updateOrderVersion = "1.0";

            PluginConstants.fetchMethod = "mtop.cuntaomobileserver.PluginClientService.getAllPlugins.buc";
            PluginConstants.installMethod = "mtop.cuntaomobileserver.PluginClientService.install.buc";
            PluginConstants.uninstallMethod = "mtop.cuntaomobileserver.PluginClientService.uninstall.buc";
            PluginConstants.mineMethod = "mtop.cuntaomobileserver.PluginClientService.getMyPlugins.buc";
            PluginConstants.updateOrderMethod = "mtop.cuntaomobileserver.PluginClientService.updatePluginOrder.buc";
        } else {
            // Here fetch and mine use all-lowercase method names at version 2.0, while install,
            // uninstall and reorder stay at 1.0.
            PluginConstants.fetchVersion = "2.0";
            PluginConstants.installVersion = "1.0";
            PluginConstants.uninstallVersion = "1.0";
            PluginConstants.mineVersion = "2.0";
            PluginConstants.updateOrderVersion = "1.0";

            PluginConstants.fetchMethod = "mtop.cuntaomobileserver.pluginclientservice.getallplugins";
            PluginConstants.installMethod = "mtop.cuntaomobileserver.PluginClientService.install";
            PluginConstants.uninstallMethod = "mtop.cuntaomobileserver.PluginClientService.uninstall";
            PluginConstants.mineMethod = "mtop.cuntaomobileserver.pluginclientservice.getuserplugins";
            PluginConstants.updateOrderMethod = "mtop.cuntaomobileserver.PluginClientService.updatePluginOrder";
        }
    }
}
