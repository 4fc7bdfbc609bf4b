/*
 * Response wrapper for getStationsByLocation. Its getData override returns the private data field
 * set through setData, a payload holding one result string.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoAgentUserServiceGetStationsByLocationResponse extends BaseOutDo{
	private ComCuntaoAgentUserServiceGetStationsByLocationResponseData data;

	@Override
	public ComCuntaoAgentUserServiceGetStationsByLocationResponseData getData() {
		return data;
	}

	public void setData(ComCuntaoAgentUserServiceGetStationsByLocationResponseData data) {
		this.data = data;
	}
}
