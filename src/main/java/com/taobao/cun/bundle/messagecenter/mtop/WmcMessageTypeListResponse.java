/*
 * Response wrapper for the message type list call; its getData returns the typed
 * WmcMessageTypeListData.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class WmcMessageTypeListResponse extends  BaseOutDo{
	private WmcMessageTypeListData	data;
	
	@Override
	public WmcMessageTypeListData getData() {
		return this.data;
	}
	
	public void setData(WmcMessageTypeListData data) {
		this.data = data;
	}

}
