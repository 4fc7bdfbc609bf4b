/*
 * Decides whether an API action is enabled; isEnabled returns true for every action, whatever
 * configuration has been set.
 */
package android.taobao.promotion.core;

import android.taobao.promotion.api.ApiAction;

/**
 * 开关管理器，目前所有功能均视为开启
 * 
 */
public class SwitcherManager {
	private PromotionConfiguration configuration;

	public boolean isEnabled(ApiAction action) {
		return true;
	}

	public void setConfiguration(PromotionConfiguration configuration) {
		this.configuration = configuration;
	}
}
