/*
 * Bundles the options for a cart request: its source, a feature string, the network loading mode,
 * and whether to update and to cache, each read and written through plain accessors.
 */
package com.taobao.wireless.trade.mcart.sdk.co.service;

import com.taobao.wireless.trade.mcart.sdk.utils.NetType;

public class CartParam {
	/**
	 * 购物车来源
	 */
	private String cartFrom;
	/**
	 * 是否更新
	 */
	private boolean enabled = false;
	/**
	 * 网络加载方式
	 */
	private NetType netType;
	/**
	 * 是否缓存
	 */
	private boolean cacheable = false;


	private String feature;

	public String getCartFrom() {
		return cartFrom;
	}

	public void setCartFrom(String cartFrom) {
		this.cartFrom = cartFrom;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Returns null until setNetType is called, since this field has no default, unlike the two
	 * flags.
	 */
	public NetType getNetType() {
		return netType;
	}

	public void setNetType(NetType netType) {
		this.netType = netType;
	}

	public boolean isCacheable() {
		return cacheable;
	}

	public void setCacheable(boolean cacheable) {
		this.cacheable = cacheable;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

}
