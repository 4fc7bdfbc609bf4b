/*
 * Ties the update service to the bundle lifecycle. onConfigure builds the service from params and
 * registers it; onLoad cancels its task and unregisters it.
 */
package com.taobao.cun.bundle.update;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

import java.util.Map;

public class UpdateActivator extends IniBundleActivator {

	private CheckUpdateServiceImpl service;

	@Override
	public void onConfigure(Map<String, Object> params) {
		service = new CheckUpdateServiceImpl(params);
		BundlePlatform.registerService(CheckUpdateService.class, service);
	}

	@Override
	public void onLoad() {
		// This expects onConfigure to have set service first.
		service.cancelTask();
		BundlePlatform.unregisterService(CheckUpdateService.class);
	}

}
