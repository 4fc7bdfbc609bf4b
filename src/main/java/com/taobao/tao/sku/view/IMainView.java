/*
 * Actions a SKU view can request: closing, setting an area, enlarging an image, navigating to buy,
 * cart or recommendations, and finishing.
 */
package com.taobao.tao.sku.view;

import com.taobao.tao.sku.entity.dto.SkuImageVO;

/**
 * 负责view之间的调用，view和App之间的调用。
 */
public interface IMainView {
	
	public void requestClose();
	
	public void setArea(String area);
	
	public void viewLargeImage(SkuImageVO model);
	
	public void naviToBuy();
	
	public void naviToCart();
	
	public void naviToRecommend();

	public void finishSku();
}
