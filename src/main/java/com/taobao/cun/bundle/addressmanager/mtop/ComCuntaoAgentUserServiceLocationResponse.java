/*
 * Response wrapper for the location call whose getData override returns the private data field set
 * through setData.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoAgentUserServiceLocationResponse extends BaseOutDo{
	private ComCuntaoAgentUserServiceLocationResponseData data;

	@Override
	public ComCuntaoAgentUserServiceLocationResponseData getData() {
		return data;
	}

	public void setData(ComCuntaoAgentUserServiceLocationResponseData data) {
		this.data = data;
	}
}
