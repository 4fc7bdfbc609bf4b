/*
 * Response wrapper whose payload field is private, unlike the other responses here, so other code
 * can reach it only through getData and setData.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverGetAddressListResponse extends BaseOutDo {
	private ComTaobaoMtopDeliverGetAddressListResponseData data;

	@Override
	public ComTaobaoMtopDeliverGetAddressListResponseData getData() {
		return data;
	}

	public void setData(ComTaobaoMtopDeliverGetAddressListResponseData data) {
		this.data = data;
	}

}
