/*
 * Response wrapper for the message list call; its getData returns the typed WmcMessageListData.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class WmcMessageListResponse extends BaseOutDo{
	
	private WmcMessageListData	data;
	
	@Override
	public WmcMessageListData getData() {
		return this.data;
	}
	
	public void setData(WmcMessageListData data) {
		this.data = data;
	}

}
