/*
 * Reports a message ID to a remote endpoint. reportMessage wraps the ID in a MessageTrackRequest,
 * puts that inside a MessageTrackParam, and hands it to the inherited execute2, with
 * MessageTrackResponse as the declared result type.
 */
package com.taobao.cun.bundle.publics.push.track;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

import mtopsdk.mtop.domain.BaseOutDo;

public class MessageTrackProxy extends BaseProxy {
	
	public void reportMessage(String messageId ){
		MessageTrackParam param = new MessageTrackParam(null,messageId);
		execute2(param);
	}
	
	public static class MessageTrackParam extends BaseProxy.Param<MessageTrackResponse>
	{
		public MessageTrackParam(Message message,String messageId) {
			super(message);
			MessageTrackRequest req = new MessageTrackRequest();
			req.messageId = messageId;
			setRequestData(req);
		}
	}

	public static class MessageTrackResponse extends BaseOutDo {
		 String data;

		 /**
		  * Exposes the raw data string as the response payload.
		  */
		 @Override
		 public Object getData() {
		 return data;

		 }
	}
}
