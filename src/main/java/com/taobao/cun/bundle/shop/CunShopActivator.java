/*
 * Supplies "shop_config.ini" as the configuration path to the inherited activator.
 */
package com.taobao.cun.bundle.shop;

import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

public class CunShopActivator extends IniBundleActivator {

	@Override
	protected String getConfigPath() {
		return "shop_config.ini";
	}

}
