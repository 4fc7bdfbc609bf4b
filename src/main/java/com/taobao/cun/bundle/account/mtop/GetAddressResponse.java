/*
 * Response wrapper whose data field carries the address list payload.
 */
package com.taobao.cun.bundle.account.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class GetAddressResponse extends BaseOutDo {
	public GetAddressResponseData data;

	@Override
	public GetAddressResponseData getData() {
		return data;
	}
	
}
