/*
 * Activator configured from home_config.ini: onConfigure starts tracing, builds the tab service
 * and publishes it as HomeTabService; onLoad undoes these in reverse order.
 */
package com.taobao.cun.bundle.home;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

import java.util.Map;

public class HomeActivator extends IniBundleActivator {

    @Override
    protected String getConfigPath() {
        return "home_config.ini";
    }

    @Override
    public void onConfigure(Map<String, Object> config) {
        HomeTraceUtil.init();
        HomeRuntimeContext.initTabService();
        // initTabService must run first so getTabService() returns the new instance, not null.
        BundlePlatform.registerService(HomeTabService.class, HomeRuntimeContext.getTabService());
    }

    @Override
    public void onLoad() {
        BundlePlatform.unregisterService(HomeTabService.class);
        HomeRuntimeContext.clearTabService();
        HomeTraceUtil.release();
    }
}
