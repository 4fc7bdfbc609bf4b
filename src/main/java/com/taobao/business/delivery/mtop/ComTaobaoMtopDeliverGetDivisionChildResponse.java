/*
 * Response wrapper that extends BaseOutDo and whose getData override returns the child-division
 * payload held in the public data field.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverGetDivisionChildResponse extends BaseOutDo {

	public ComTaobaoMtopDeliverGetDivisionChildResponseData data;

	@Override
	public ComTaobaoMtopDeliverGetDivisionChildResponseData getData() {
		return data;
	}

	public void setData(ComTaobaoMtopDeliverGetDivisionChildResponseData data) {
		this.data = data;
	}

}
