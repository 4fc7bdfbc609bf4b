/*
 * Decodes a pushed group message into a list of MessageItems, one per element of its msgContent
 * array, all sharing sender and send time. Each element is itself a JSON-encoded array of a tag
 * and a text, and the tag chooses the subtype. A "G" element replaces the whole list with a single
 * item. Security tips from an optional securityInfo object are attached only to items of the final
 * untagged branch. The list is cleared on each call and returned live by getMsgItems.
 */
package com.alibaba.mobileim.channel.itf.tribe;

import android.graphics.Rect;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.itf.JsonPacker;
import com.alibaba.mobileim.channel.message.MessageItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CrashReporter;
import unnamed.ImageSizePacker;
import unnamed.MsgUtils;

/**
 * 接收群消息，公共部分+普通消息
 *
 */
public class PushTribeNormalMsgPacker implements JsonPacker {
	private List<MessageItem> msgItems;
	public PushTribeNormalMsgPacker(){
		msgItems = new ArrayList<MessageItem>();
	}
	@Override
	public String packData() {
		return null;
	}

	@Override
	public int unpackData(String jsonData) {
		msgItems.clear();
		MessageItem msgItem = null;
		try {
			JSONObject jObj = new JSONObject(jsonData);
			String fromId = jObj.getString("fromId");
			int msgTime = jObj.getInt("msgSendTime");
			long uuid = jObj.getLong("uuid");
			// The raw uuid is kept apart because a "G" element uses it even when it is zero.
			long msgId = uuid;
			if(msgId == 0){
				msgId = MsgUtils.generateUuid();
			}
			JSONArray msgContentArray = jObj.getJSONArray("msgContent");
			JSONObject securityInfo = null;
			if (jObj.has("securityInfo"))
			{
			    securityInfo = jObj.getJSONObject("securityInfo");    
			}
			int msgCount = msgContentArray.length();
			for (int i = 0; i < msgCount; i++) {
				msgItem = new MessageItem();
				msgItem.setFromId(fromId);
				msgItem.setTime(msgTime);
				// Ids rise by one per element, skipped or not: uuid 100 with three elements gives
				// 100, 101 and 102.
				msgItem.setMsgId(msgId++);
				
				JSONArray infoArray = new JSONArray(msgContentArray.optString(i));
				// An element without exactly two entries is added bare, with only sender, time and
				// id set. A two-entry element whose text is blank after trimming is dropped.
				if(infoArray.length() == 2){
					String content = infoArray.optString(1).trim();
					if (!TextUtils.isEmpty(content)) {
						if("P".equals(infoArray.optString(0))) {
							msgItem.setSubType(6);
							msgItem.setContent(content);
							// 内容为http地址时生成预览图地址
							if (!TextUtils.isEmpty(content) && content.startsWith("http")) {
								// The preview size is derived from an empty Rect, and the item
								// becomes subtype 1 only when the text starts with "http".
								Rect preImageSize = new ImageSizePacker(IMChannel.getApplication()).getPreImageSize(new Rect());
								msgItem.setPreviewUrl(MsgUtils.getPreviewUrl(content, preImageSize.width(), preImageSize.height()));
								msgItem.setSubType(1);
							}
						} else if("G".equals(infoArray.optString(0))) {
							/*群会话消息*/
							msgItem.setSubType(8);
							msgItem.setMsgId(uuid);
							MsgUtils.unpackContent(content,msgItem);
							// Earlier items are discarded, and later elements are never read.
							msgItems.clear();
							msgItems.add(msgItem);
							//群会话消息处理完毕，直接返回
							return 0;
							
						} else if("Z".equals(infoArray.optString(0))){
							//跳过该类型的消息
							continue;
						} else {
						    //把普通消息内部的安全提示信息放到messageitem中
						    if (securityInfo != null)
						    {
						        unpackSecurityInfo(msgItem, securityInfo.toString());
						    }
							msgItem.setSubType(0);
							msgItem.setContent(content);
						}
						msgItems.add(msgItem);
					}
				}else{
					msgItems.add(msgItem);
				}

			}
		} catch (JSONException e) {
			CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
		}
		// Returns 0 even after a JSON error, leaving any items decoded before the error in the
		// list.
		return 0;
	}


	/**
	 * @return the msgItems
	 */
	public List<MessageItem> getMsgItems() {
		return msgItems;
	}
	
	/**
	 * 解析安全信息，设置安全类型和通知文字
	 * @param msgItem
	 * @param jsonData
	 */
	private void unpackSecurityInfo(MessageItem msgItem, String jsonData) {
	    if(TextUtils.isEmpty(jsonData)) {
            return;
        }
        
        // securityInfo was serialized by the caller and is parsed again here. security is set only
        // when present, while the tips list is always set, possibly empty.
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if(jsonObject != null) {
                // 转化安全类型
                if(jsonObject.has("security")) {
                    msgItem.setSecurity(jsonObject.optInt("security"));
                }

                // 通知列表
                msgItem.setSecurityTips(parseSecurityTips(jsonObject));
            }
        } catch (JSONException e) {
            CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
        }
	}
	
    /**
     * 解析安全信息中的通知文字
     * @param jsonObj
     * @return
     */
    private List<String> parseSecurityTips(JSONObject jsonObj) {
        // Never returns null. Items that are not objects, lack "ntf_msg", or are blank per
        // isBlank are skipped.
        List<String> ret = new ArrayList<String>();
        if (jsonObj.has("tips")){
            JSONArray jArray = jsonObj.optJSONArray("tips");
            
            JSONObject itemJsonObj;
            for (int i = 0; i < jArray.length(); i++){
                itemJsonObj = jArray.optJSONObject(i);
                if (itemJsonObj != null && itemJsonObj.has("ntf_msg")){
                    String item = itemJsonObj.optString("ntf_msg");
                    if (!MsgUtils.isBlank(item)) {
                        ret.add(item);
                    }
                }
            }
        }
        
        return ret;
        
    }
}
