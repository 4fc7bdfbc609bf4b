/*
 * Reads the envelope of a pushed group message batch: the group id, an optional ack id, an offline
 * flag and the raw messages array. The array is handed out unparsed for other packers to decode.
 */
package com.alibaba.mobileim.channel.itf.tribe;

import com.alibaba.mobileim.channel.itf.JsonPacker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CrashReporter;

/**
 * 接收消息，只是处理公共部分
 *
 */
public class PushTribeMsgPacker implements JsonPacker {
	private String ackId;
	private JSONArray msgArray;//当前pack后的json对象
	private long tid;//群id
	private boolean mIsOfflineMsg;

	@Override
	public String packData() {
		return null;
	}

	@Override
	public int unpackData(String jsonData) {
		int retCode = -1;
		try {
			JSONObject jObj = new JSONObject(jsonData);
			// ackId and isOffline are optional; when absent, the fields keep whatever an earlier
			// call on this instance stored.
			if(jObj.has("ackId")){
				ackId = jObj.getString("ackId");
			}
			if(jObj.has("isOffline")){
				// Only the integer 1 marks the batch as offline.
				mIsOfflineMsg=jObj.getInt("isOffline")==1?true:false;
			}
			// tid and messages are required; a missing key leaves the result at -1.
			tid = jObj.getLong("tid");
			msgArray = jObj.getJSONArray("messages");
			retCode = 0;
		} catch (JSONException e) {
			CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
		}
		return retCode;
	}

	/**
	 * @return the ackId
	 */
	public String getAckId() {
		return ackId;
	}

	/**
	 * @return the msgArray
	 */
	public JSONArray getMsgArray() {
		return msgArray;
	}

	/**
	 * @return the tid
	 */
	public long getTid() {
		return tid;
	}
	
	public boolean getIsOfflineMsg(){
	   return mIsOfflineMsg;
	}

}
