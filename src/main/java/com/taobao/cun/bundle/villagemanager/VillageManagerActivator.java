/*
 * Registers the web-bridge plugins and ties the bundle's start and stop to its setup and teardown.
 * The plugin classes are registered once, when the class loads. onStart initialises the bundle,
 * adds the URI listener and drops two aliases, and onStop undoes the init and the listener.
 */
package com.taobao.cun.bundle.villagemanager;

import android.taobao.windvane.jsbridge.WVPluginManager;

import com.taobao.cun.bundle.basic.BasicBundleActivator;
import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerCommonApi;
import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerDataApi;
import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerUIApi;

import unnamed.ServiceContainer;
import unnamed.VillageManagerBundle;
import unnamed.VillageManagerUriHandler;

public class VillageManagerActivator extends BasicBundleActivator {

    static {
        //注册自定插件
        WVPluginManager.registerPlugin("UIService", VillageManagerUIApi.class);
        WVPluginManager.registerPlugin("DataService", VillageManagerDataApi.class);
        WVPluginManager.registerPlugin("CommonService", VillageManagerCommonApi.class);
        // SMSService is served by the same class as CommonService, so its calls reach the same
        // execute dispatch.
        WVPluginManager.registerPlugin("SMSService", VillageManagerCommonApi.class);
    }

    @Override
    protected String getConfigFileName() {
        return null;
    }

    /**
     * One handler instance is kept, so onStop removes the very listener that onStart added.
     */
    private VillageManagerUriHandler helper = new VillageManagerUriHandler();

    @Override
    protected void onStart() {
        VillageManagerBundle.init(this);
        bundleContext.addListener(helper);
        // The web container's aliases of these calls stand for this plugin where it is absent.
        WVPluginManager.unregisterAlias("CommonService", "postMessage");
        WVPluginManager.unregisterAlias("CommonService", "setDisappearIntercept");
    }

    @Override
    protected void onStop() {
        VillageManagerBundle.release();
        bundleContext.removeListener(helper);
    }

    /**
     * Registration and unregistration only delegate to the base activator.
     */
    @Override
    public void onRegister(ServiceContainer serviceContainer) {
        super.onRegister(serviceContainer);
    }

    @Override
    public void onUnregister(ServiceContainer serviceContainer) {
        super.onUnregister(serviceContainer);
    }

}
