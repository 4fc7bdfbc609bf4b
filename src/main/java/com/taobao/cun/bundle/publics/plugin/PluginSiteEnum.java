/*
 * Two plugin sites: CUNTAOCRM, marked inside, and OUTSIDE, marked outside.
 */
package com.taobao.cun.bundle.publics.plugin;

public enum PluginSiteEnum {

	CUNTAOCRM, // 内
	OUTSIDE // 外
	
	;
}
