/*
 * Typed reply envelope for the home-items call: the MTOP base class carries the status, and
 * getData narrows the payload to the home-items data object.
 */
package com.taobao.cun.bundle.market.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * MTOP返回结果
 */
public class ComCuntaoGoodsServiceGetHomeItemsResponse extends BaseOutDo {
	private ComCuntaoGoodsServiceGetHomeItemsResponseData data;
	
	@Override
	public ComCuntaoGoodsServiceGetHomeItemsResponseData getData() {
		return this.data;
	}
	
	public void setData(ComCuntaoGoodsServiceGetHomeItemsResponseData data) {
		this.data = data;
	}
	
}
