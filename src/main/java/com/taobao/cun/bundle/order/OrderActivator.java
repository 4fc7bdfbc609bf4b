/*
 * Bundle activator that installs MessageCenterBundle with itself when started, uninstalls it when
 * stopped, and names order_config.ini as its config file.
 */
package com.taobao.cun.bundle.order;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

import unnamed.MessageCenterBundle;

public class OrderActivator extends BasicBundleActivator {

	@Override
	protected void onStart() {
		MessageCenterBundle.install(this);
	}

	@Override
	protected void onStop() {
		MessageCenterBundle.uninstall();
	}

	@Override
	protected String getConfigFileName() {
		return "order_config.ini";
	}
}
