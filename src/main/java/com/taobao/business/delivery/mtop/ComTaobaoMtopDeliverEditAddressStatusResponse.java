/*
 * Response wrapper that extends BaseOutDo and narrows getData to return the editAddressStatus
 * payload type, which is kept in a public field and set through setData.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverEditAddressStatusResponse extends BaseOutDo {

	public ComTaobaoMtopDeliverEditAddressStatusResponseData data;

	@Override
	public ComTaobaoMtopDeliverEditAddressStatusResponseData getData() {
		return data;
	}

	public void setData(ComTaobaoMtopDeliverEditAddressStatusResponseData data) {
		this.data = data;
	}

}
