/*
 * Response wrapper for the station-by-address-code query, with a public data field returned by
 * getData.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class GetStationByAddressCodeResponse extends BaseOutDo {

	public GetStationByAddressCodeResponseData data;

	@Override
	public GetStationByAddressCodeResponseData getData() {
		return data;
	}
}
