/*
 * Decodes a pushed group share message into one item in msgItems. The msgContent.content field is
 * a JSON string that is parsed again. Its "type" chooses the item class and the sub-packer that
 * decodes the inner content string s.
 */
package com.alibaba.mobileim.channel.itf.tribe;

import com.alibaba.mobileim.channel.itf.JsonPacker;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.message.profilecard.ProfileMessageItem;
import com.alibaba.mobileim.channel.message.share.ShareMsg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CrashReporter;
import unnamed.MsgUtils;
import unnamed.ShareMsgPacker;
import unnamed.ShopCardSubtypePacker;

/**
 * 接收群消息，分享类型
 *
 */
public class PushTribeShareMsgPacker implements JsonPacker {
    private List<MessageItem> msgItems;
    public PushTribeShareMsgPacker() {
        msgItems = new ArrayList<MessageItem>();
    }

    @Override
    public String packData() {
        return null;
    }

    @Override
    public int unpackData(String jsonData) {
        msgItems.clear();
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
            String content = msgContentObj.getString("content");
            JSONObject contentObj = new JSONObject(content);
            String s = contentObj.getString("content");//string数据
            // A missing type reads as 0 and falls to the share branch.
            int type = contentObj.optInt("type");
            if (type == 52) {
                ProfileMessageItem profileMessageItem = new ProfileMessageItem(msgId++);
                profileMessageItem.setTime(msgTime);
                profileMessageItem.setFromId(fromId);
                profileMessageItem.setSubType(52);
                //解析原始数据
                int retCode = new ShopCardSubtypePacker(profileMessageItem).unpackData(s);
                // The raw bytes of s are kept only when the sub-packer returns non-zero, so
                // undecoded text is not lost; on success the raw content is cleared to null.
                if (retCode == 0) {
                    profileMessageItem.setRawContent((byte[])null);
                } else {
                    profileMessageItem.setRawContent(s.getBytes());
                }
                msgItems.add(profileMessageItem);
            } else {
                // Any type other than 52 becomes a ShareMsg with subtype 55, decoded by
                // ShareMsgPacker under the same raw-content rule.
                ShareMsg msg = new ShareMsg(msgId++);
                msg.setTime((long)msgTime);
                msg.setFromId(fromId);
                msg.setSubType(55);
                //解析原始数据
                int retCode = new ShareMsgPacker(msg).unpackData(s);
                if (retCode == 0) {
                    msg.setRawContent((byte[])null);
                } else {
                    msg.setRawContent(s.getBytes());
                }
                msgItems.add(msg);
            }
        } catch (JSONException e) {
            CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
            // A JSON error returns 1, not -1. The list stays empty because the add comes after all
            // parsing.
            return 1;
        }
        return 0;
    }

    /**
     * @return the msgItems
     */
    public List<MessageItem> getMsgItems() {
        return msgItems;
    }

}
