package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's plugin (subscription, template card) message: plugin id,
 * kind and item, the card's title, text, pictures, links, click action, times and flags.
 */
public class NotifyPlugin implements ItfPacker {

    private int pluginid_;
    private int pluginType_;
    private String itemid_;
    private int extraFlag_;
    private int notifyType_;
    private String title_;
    private String imageurl_;
    private String msgbody_;
    private String detailurl_;
    private int groupType_;
    private String degreeText_;
    private String degreeType_;
    private int expireTime_;
    private int clickType_;
    private String clickParam_;
    private String usertrackArgs_;
    private String data_;
    private String msgId_;
    private int notifyTime_;

    public int getPluginid() {
        return pluginid_;
    }

    public void setPluginid(int pluginid) {
        this.pluginid_ = pluginid;
    }

    public int getPluginType() {
        return pluginType_;
    }

    public void setPluginType(int pluginType) {
        this.pluginType_ = pluginType;
    }

    public String getItemid() {
        return itemid_;
    }

    public void setItemid(String itemid) {
        this.itemid_ = itemid;
    }

    public int getExtraFlag() {
        return extraFlag_;
    }

    public void setExtraFlag(int extraFlag) {
        this.extraFlag_ = extraFlag;
    }

    public int getNotifyType() {
        return notifyType_;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType_ = notifyType;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }

    public String getImageurl() {
        return imageurl_;
    }

    public void setImageurl(String imageurl) {
        this.imageurl_ = imageurl;
    }

    public String getMsgbody() {
        return msgbody_;
    }

    public void setMsgbody(String msgbody) {
        this.msgbody_ = msgbody;
    }

    public String getDetailurl() {
        return detailurl_;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl_ = detailurl;
    }

    public int getGroupType() {
        return groupType_;
    }

    public void setGroupType(int groupType) {
        this.groupType_ = groupType;
    }

    public String getDegreeText() {
        return degreeText_;
    }

    public void setDegreeText(String degreeText) {
        this.degreeText_ = degreeText;
    }

    public String getDegreeType() {
        return degreeType_;
    }

    public void setDegreeType(String degreeType) {
        this.degreeType_ = degreeType;
    }

    public int getExpireTime() {
        return expireTime_;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime_ = expireTime;
    }

    public int getClickType() {
        return clickType_;
    }

    public void setClickType(int clickType) {
        this.clickType_ = clickType;
    }

    public String getClickParam() {
        return clickParam_;
    }

    public void setClickParam(String clickParam) {
        this.clickParam_ = clickParam;
    }

    public String getUsertrackArgs() {
        return usertrackArgs_;
    }

    public void setUsertrackArgs(String usertrackArgs) {
        this.usertrackArgs_ = usertrackArgs;
    }

    public String getData() {
        return data_;
    }

    public void setData(String data) {
        this.data_ = data;
    }

    public String getMsgId() {
        return msgId_;
    }

    public void setMsgId(String msgId) {
        this.msgId_ = msgId;
    }

    public int getNotifyTime() {
        return notifyTime_;
    }

    public void setNotifyTime(int notifyTime) {
        this.notifyTime_ = notifyTime;
    }

    @Override
    public byte[] packData() {
        return Wire.pack(this);
    }

    @Override
    public int unpackData(byte[] buff) {
        return Wire.unpack(this, buff);
    }
}
