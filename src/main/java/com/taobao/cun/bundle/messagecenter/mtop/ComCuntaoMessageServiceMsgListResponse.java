/*
 * Response wrapper for the message list call; getData is overridden to return the typed data
 * object stored through setData.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoMessageServiceMsgListResponse extends BaseOutDo{
	
	private ComCuntaoMessageServiceMsgListResponseData data;
	
	@Override
	public ComCuntaoMessageServiceMsgListResponseData getData() {
		return this.data;
	}
	
	public void setData(ComCuntaoMessageServiceMsgListResponseData data) {
		this.data = data;
	}

}
