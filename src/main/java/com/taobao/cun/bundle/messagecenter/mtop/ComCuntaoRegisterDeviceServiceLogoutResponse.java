/*
 * Response wrapper for the logout call; getData is overridden with a narrower return type, so
 * callers get the typed data without a cast.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoRegisterDeviceServiceLogoutResponse extends BaseOutDo{
	
	private ComCuntaoRegisterDeviceServiceLogoutResponseData data;
	
	@Override
	public ComCuntaoRegisterDeviceServiceLogoutResponseData getData() {
		return this.data;
	}
	
	public void setData(ComCuntaoRegisterDeviceServiceLogoutResponseData data) {
		this.data = data;
	}	
}
