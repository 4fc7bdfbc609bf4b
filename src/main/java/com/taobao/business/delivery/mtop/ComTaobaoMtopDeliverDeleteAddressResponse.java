package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response wrapper for deleteAddress whose getData returns the typed payload through
 * getResponseData. That payload class declares no fields.
 */
public class ComTaobaoMtopDeliverDeleteAddressResponse extends BaseOutDo {

	public ComTaobaoMtopDeliverDeleteAddressResponseData data;
	
	@Override
	public Object getData() {
		return getResponseData();
	}
	
	public ComTaobaoMtopDeliverDeleteAddressResponseData getResponseData() {
		return data;
	}
	
	public void setData(ComTaobaoMtopDeliverDeleteAddressResponseData data) {
		this.data = data;
	}
}
