/*
 * Response wrapper for geoCodingByAddress. Its getData override returns the private data field
 * that setData fills; that payload type declares no fields.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoAgentUserServiceGeoCodingByAddressResponse extends BaseOutDo{
	private ComCuntaoAgentUserServiceGeoCodingByAddressResponseData data;

	@Override
	public ComCuntaoAgentUserServiceGeoCodingByAddressResponseData getData() {
		return data;
	}

	public void setData(ComCuntaoAgentUserServiceGeoCodingByAddressResponseData data) {
		this.data = data;
	}
}
