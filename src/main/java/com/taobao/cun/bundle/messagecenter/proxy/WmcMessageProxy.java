package com.taobao.cun.bundle.messagecenter.proxy;

import android.os.Message;

import com.taobao.cun.bundle.messagecenter.mtop.WmcMessageListRequest;
import com.taobao.cun.bundle.messagecenter.mtop.WmcMessageListResponse;
import com.taobao.cun.network.BaseProxy;

/**
 * Loads a page of the transaction messages of one message type. The answer reaches the caller
 * through the given message, with the Param as its obj.
 */
public class WmcMessageProxy extends BaseProxy {

	/**
	 * @param isOld  true to load the messages older than fromId (the next page), false for the newest
	 * @param fromId id of the last message shown; null for the first page
	 */
	public Param loadMessages(Message message, String messageTypeId, boolean isOld, String fromId) {
		MessageListParam param = new MessageListParam(message, messageTypeId, isOld, fromId);
		execute2(param);
		return param;
	}

	public static class MessageListParam extends BaseProxy.Param<WmcMessageListResponse> {

		public MessageListParam(Message message, String messageTypeId, boolean isOld, String fromId) {
			super(message);
			WmcMessageListRequest request = new WmcMessageListRequest();
			request.messageTypeId = messageTypeId;
			request.isOld = isOld;
			request.fromId = fromId;
			setRequestData(request);
		}
	}
}
