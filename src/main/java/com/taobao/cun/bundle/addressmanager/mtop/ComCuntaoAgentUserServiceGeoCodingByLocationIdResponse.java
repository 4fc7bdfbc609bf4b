/*
 * Response wrapper for geoCodingByLocationId. Its getData override returns the private data field
 * set through setData, whose payload carries the coordinates.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoAgentUserServiceGeoCodingByLocationIdResponse extends BaseOutDo{
	private ComCuntaoAgentUserServiceGeoCodingByLocationIdResponseData data;

	@Override
	public ComCuntaoAgentUserServiceGeoCodingByLocationIdResponseData getData() {
		return data;
	}

	public void setData(ComCuntaoAgentUserServiceGeoCodingByLocationIdResponseData data) {
		this.data = data;
	}
}
