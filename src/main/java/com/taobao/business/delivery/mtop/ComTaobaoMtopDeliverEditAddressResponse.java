/*
 * Response wrapper that extends BaseOutDo and overrides getData to return the edit-address payload
 * held in its public data field.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverEditAddressResponse extends BaseOutDo {

	public ComTaobaoMtopDeliverEditAddressResponseData data;

	@Override
	public ComTaobaoMtopDeliverEditAddressResponseData getData() {
		return data;
	}

	public void setData(ComTaobaoMtopDeliverEditAddressResponseData data) {
		this.data = data;
	}

}
