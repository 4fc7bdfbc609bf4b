/*
 * Response wrapper for the register call; getData returns the typed data object stored through
 * setData, or null if none was set.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoRegisterDeviceServiceRegisterResponse extends BaseOutDo{
	private ComCuntaoRegisterDeviceServiceRegisterResponseData data;
	
	@Override
	public ComCuntaoRegisterDeviceServiceRegisterResponseData getData() {
		return this.data;
	}
	
	public void setData(ComCuntaoRegisterDeviceServiceRegisterResponseData data) {
		this.data = data;
	}
}
