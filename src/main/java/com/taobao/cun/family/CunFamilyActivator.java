/*
 * Supplies "family_config.ini" as the configuration path returned to its IniBundleActivator base
 * class.
 */
package com.taobao.cun.family;

import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

public class CunFamilyActivator extends IniBundleActivator{

	@Override
	protected String getConfigPath(){
		return "family_config.ini";
	}
}
