/*
 * Supplies rate_config.ini as the configuration path for the inherited IniBundleActivator
 * behaviour.
 */
package com.taobao.cun.bundle.rate;

import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

public class CunRateActivator extends IniBundleActivator {

	@Override
	protected String getConfigPath() {
		return "rate_config.ini";
	}

}
