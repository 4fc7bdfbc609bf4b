/*
 * Item id, sku id and quantity for an add-to-bag call. The ids default to empty strings.
 */
package com.taobao.android.cart.core.business;

public class GoodsInfo {
	public String itemId;
	public String skuId;
	public long quantity;

	public GoodsInfo() {
		this.itemId = "";
		this.skuId = "";
	}
}
