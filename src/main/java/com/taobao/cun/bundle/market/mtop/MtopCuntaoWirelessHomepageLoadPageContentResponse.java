/*
 * Typed reply envelope shared by the live and preview page loaders; getData narrows the MTOP
 * payload to the object that carries the raw page string.
 */
package com.taobao.cun.bundle.market.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * MTOP返回结果
 */
public class MtopCuntaoWirelessHomepageLoadPageContentResponse extends BaseOutDo {
	private MtopCuntaoWirelessHomepageLoadPageContentResponseData data;
	
	@Override
	public MtopCuntaoWirelessHomepageLoadPageContentResponseData getData() {
		return this.data;
	}
	
	public void setData(MtopCuntaoWirelessHomepageLoadPageContentResponseData data) {
		this.data = data;
	}
	
}
