/*
 * Response wrapper for the address query, exposing its address-list payload through getData.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class GetAddressResponse extends BaseOutDo {

	public GetAddressResponseData data;

	@Override
	public GetAddressResponseData getData() {
		return data;
	}
}
