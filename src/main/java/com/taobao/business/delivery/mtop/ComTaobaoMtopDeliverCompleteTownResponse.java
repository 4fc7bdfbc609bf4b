package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response wrapper for completeTown. Its getData override returns the typed payload from
 * getResponseData, which stays null until setData stores one.
 */
public class ComTaobaoMtopDeliverCompleteTownResponse extends BaseOutDo {

	
	private ComTaobaoMtopDeliverCompleteTownResponseData data;

	@Override
	public Object getData() {
		return getResponseData();
	}
	
	public ComTaobaoMtopDeliverCompleteTownResponseData getResponseData() {
		return data;
	}

	public void setData(ComTaobaoMtopDeliverCompleteTownResponseData data) {
		this.data = data;
	}
}
