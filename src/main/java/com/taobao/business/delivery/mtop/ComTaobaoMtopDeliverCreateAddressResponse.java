package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response wrapper for createAddress. getData, whose declared type is Object because of the
 * override, returns the same public data field as getResponseData.
 */
public class ComTaobaoMtopDeliverCreateAddressResponse extends BaseOutDo {

	public ComTaobaoMtopDeliverCreateAddressResponseData data;
	
	@Override
	public Object getData() {
		return getResponseData();
	}
	
	public ComTaobaoMtopDeliverCreateAddressResponseData getResponseData() {
		return data;
	}

	public void setData(ComTaobaoMtopDeliverCreateAddressResponseData data) {
		this.data = data;
	}
}
