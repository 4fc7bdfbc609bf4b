/*
 * Response wrapper for the station-by-QR-code query; extends BaseOutDo and carries its payload
 * object through a getter and setter.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoAgentUserServiceQueryStationByQrCodeResponse extends BaseOutDo{
	/**
	 * Null until setData is called; no default payload is created.
	 */
	private ComCuntaoAgentUserServiceQueryStationByQrCodeResponseData data;

	public ComCuntaoAgentUserServiceQueryStationByQrCodeResponseData getData() {
		return data;
	}

	public void setData(ComCuntaoAgentUserServiceQueryStationByQrCodeResponseData data) {
		this.data = data;
	}	
}
