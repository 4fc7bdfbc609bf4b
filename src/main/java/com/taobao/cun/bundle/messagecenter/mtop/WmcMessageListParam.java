/*
 * Builds the message list request for a BaseProxy call. It passes the Android message to the base
 * class and sets the type id, the isOld flag and the starting id; the page size stays at 10.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

public class WmcMessageListParam extends BaseProxy.Param<WmcMessageListResponse> {

	public WmcMessageListParam(Message message,String messageTypeId,boolean isOld,String fromId) {
		super(message);
		WmcMessageListRequest request = new WmcMessageListRequest();
		request.messageTypeId = messageTypeId;
		request.isOld = isOld;
		request.fromId = fromId;
		this.setRequestData(request);
	}

}
