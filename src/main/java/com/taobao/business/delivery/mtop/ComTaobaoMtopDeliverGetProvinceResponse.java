/*
 * Response wrapper that extends BaseOutDo and overrides getData to return the province payload
 * from its public data field.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverGetProvinceResponse extends BaseOutDo {

	public ComTaobaoMtopDeliverGetProvinceResponseData data;

	@Override
	public ComTaobaoMtopDeliverGetProvinceResponseData getData() {
		return data;
	}

	public void setData(ComTaobaoMtopDeliverGetProvinceResponseData data) {
		this.data = data;
	}
}
