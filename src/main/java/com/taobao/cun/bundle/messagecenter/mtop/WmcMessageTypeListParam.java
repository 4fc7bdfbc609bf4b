/*
 * Builds the message type list request, which has no parameters, for a BaseProxy call, handing the
 * Android message to the base class.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

public class WmcMessageTypeListParam extends BaseProxy.Param<WmcMessageTypeListResponse> {

	public WmcMessageTypeListParam(Message message) {
		super(message);
		WmcMessageTypeListRequest request = new WmcMessageTypeListRequest();
		this.setRequestData(request);
	}

}
