/*
 * Registers the service-center tab with the home tab service when the bundle is configured from
 * its ini file; the supplied configuration map itself is never read.
 */
package com.taobao.cun.business.service;

import com.pnf.dex2jar3;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.home.HomeTabService;
import com.taobao.cun.business.service.ui.fragment.ServiceCenterFragment;

import java.util.Map;

public class ServiceActivator extends IniBundleActivator {

	@Override
	protected String getConfigPath() {
		return "service_config.ini";
	}

	@Override
	public void onConfigure(Map<String, Object> configMap) {
		registerAll();
	}

	@Override
	public void onLoad() {
	}

	private void registerAll() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// The tab is registered under the key "service_center" with its label string, icon
		// drawable and the fragment class that the home screen shows for it.
		BundlePlatform.getService(HomeTabService.class).registerTab(1,
				"service_center",
				R.string.service_tab,
				R.drawable.tab_service_icon,
				ServiceCenterFragment.class, false, null);
	}

}
