/*
 * Ties the bundle lifecycle to AlipayRuntimeContext: configuring registers the proxy and URL
 * filter, resuming adds the JS bridges, and loading unregisters them.
 */
package com.taobao.cun.bundle.alipay;

import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

import java.util.Map;

public class AlipayActivator extends IniBundleActivator {

	@Override
	public void onConfigure(Map<String, Object> configMap) {
		AlipayRuntimeContext.register();
	}

	@Override
	public void onResume() {
		AlipayRuntimeContext.registerJsBridge();
	}

	@Override
	public void onLoad() {
		AlipayRuntimeContext.unregister();
	}

}
