/*
 * Bundle activator that reads address_manager_config.ini and registers the AddressManagerService
 * singleton with BundlePlatform in onConfigure. onLoad unregisters that same service.
 */
package com.taobao.cun.bundle.addressmanager;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.address.AddressManagerService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

import java.util.Map;

public class LocInfoActivator extends IniBundleActivator {

	@Override
	public void onConfigure(Map<String, Object> config) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		BundlePlatform.registerService(AddressManagerService.class, AddressManagerServiceImpl.getInstance());
	}

	@Override
	public void onLoad() {
		BundlePlatform.unregisterService(AddressManagerService.class);
	}

	@Override
	protected String getConfigPath() {
		return "address_manager_config.ini";
	}
}
