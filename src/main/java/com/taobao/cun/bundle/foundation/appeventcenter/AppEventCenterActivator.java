/*
 * Publishes an AppEventServiceImpl as the AppEventService when the bundle is configured, and
 * withdraws it in onLoad. No configuration values are read.
 */
package com.taobao.cun.bundle.foundation.appeventcenter;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

import java.util.Map;

public class AppEventCenterActivator extends IniBundleActivator{

	@Override
	protected void onConfigure(Map<String, Object> configuration) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		BundlePlatform.registerService(AppEventService.class, new AppEventServiceImpl());
	}
	
	@Override
	protected void onLoad() {
		BundlePlatform.unregisterService(AppEventService.class);
	}

}
