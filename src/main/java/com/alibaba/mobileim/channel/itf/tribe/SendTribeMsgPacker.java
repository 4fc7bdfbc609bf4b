/*
 * Encodes an outgoing group message from its setter-filled fields into JSON for sending;
 * unpackData does nothing and returns 0. packData maps the general message type to the group
 * message type before writing it.
 */
package com.alibaba.mobileim.channel.itf.tribe;

import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.itf.JsonPacker;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CrashReporter;

/**
 * 群发消息
 * 
 */
public class SendTribeMsgPacker implements JsonPacker {

	private long tid;// 群id，int64

	private long msgid;

	private int msgType;

	private String msgContent;// 发送消息的内容

	private long msgTime;
	
	private String extData;

	public long getTid() {
		return tid;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

	public long getMsgid() {
		return msgid;
	}

	public void setMsgid(long msgid) {
		this.msgid = msgid;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}
	
	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	@Override
	public String packData() {
		JSONObject jObj = new JSONObject();
		String jsonStr = null;
		try {
			jObj.put("tid", tid);
			// The message id goes out under the key "uuid".
			jObj.put("uuid", msgid);
			jObj.put("msgTime", msgTime);
			//将msgType转换为群消息类型
			if (msgType == 6) {
				msgType = 0;
			}
			if (msgType == 1 || msgType == 4){
				msgType = WXType.WXTribeMsgType.image.getValue();
			}
			if (msgType == 55 || msgType == 52){
				msgType = 9;
			}
			jObj.put("msgType", msgType);
			jObj.put("msgContent", msgContent);
            // Putting a null value removes the key in org.json, so a null extData is left out of
            // the output.
            jObj.put("extData", extData);
			jsonStr = jObj.toString();
		} catch (JSONException e) {
			CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
		}
		// null when a JSONException was raised.
		return jsonStr;
	}

	@Override
	public int unpackData(String jsonData) {
		return 0;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}
	/**
     * @return the extData
     */
    public String getExtData() {
        return extData;
    }

    /**
     * @param extData the extData to set
     */
    public void setExtData(String extData) {
        this.extData = extData;
    }
}
