/*
 * Response wrapper for the message view call; getData returns the typed data object held by
 * setData, narrowing the inherited return type.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoMessageServiceMsgViewResponse extends BaseOutDo{
	private ComCuntaoMessageServiceMsgViewResponseData data;
	
	@Override
	public ComCuntaoMessageServiceMsgViewResponseData getData() {
		return this.data;
	}
	
	public void setData(ComCuntaoMessageServiceMsgViewResponseData data) {
		this.data = data;
	}
}
