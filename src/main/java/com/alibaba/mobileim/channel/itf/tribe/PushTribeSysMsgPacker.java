/*
 * Decodes a pushed group system message into a single MessageItem whose subtype is fixed at
 * construction. Each unpackData call writes into that same item, so getMsgItem returns one shared
 * object across calls.
 */
package com.alibaba.mobileim.channel.itf.tribe;

import com.alibaba.mobileim.channel.itf.JsonPacker;
import com.alibaba.mobileim.channel.message.MessageItem;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CrashReporter;
import unnamed.MsgUtils;

/**
 * 接收消息，只是系统消息部分
 *
 */
public class PushTribeSysMsgPacker implements JsonPacker {
	private MessageItem msgItem;
	
	public PushTribeSysMsgPacker(int msgSubType){
		msgItem = new MessageItem();
		msgItem.setSubType(msgSubType);
	}
	@Override
	public String packData() {
		return null;
	}

	@Override
	public int unpackData(String jsonData) {
		try {
			JSONObject jObj = new JSONObject(jsonData);
			String fromId = jObj.getString("fromId");
			int msgTime = jObj.getInt("msgSendTime");
			long msgId = jObj.getLong("uuid");
			// A zero uuid is replaced with a locally generated id.
			if(msgId == 0){
				msgId = MsgUtils.generateUuid();
			}
			
			JSONObject msgContentObj = jObj.getJSONObject("msgContent");
			// userId and userName are optional; absent keys leave any earlier value on the item.
			if(msgContentObj.has("userId")){
				String userId = msgContentObj.getString("userId");
				msgItem.setUserId(userId);
			}
			if(msgContentObj.has("userName")){
				String userName = msgContentObj.getString("userName");
				msgItem.setUserName(userName);
			}
			msgItem.setFromId(fromId);
			msgItem.setTime(msgTime);
			msgItem.setMsgId(msgId++);
		} catch (JSONException e) {
			CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
			// Fields assigned before the failing key stay on the item.
			return -1;
		}
		return 0;
	}

	/**
	 * @return the msgItem
	 */
	public MessageItem getMsgItem() {
		return msgItem;
	}
	
}
