/*
 * Holds the card fields that a caller sets through the TemplateMsgListener setters, each kept as
 * given with no check, and hands each back through its getter; setData fills the value that
 * getTemplateData returns.
 */
package com.alibaba.mobileim.channel.message.template;

import com.alibaba.mobileim.channel.message.MessageItem;

import unnamed.TemplateMsgListener;

/**
 * Stands in for the chat channel SDK's template card message (subtype 65): a message whose
 * template id, title, picture, body, link, layout, data and fallback text TemplateMsgPacker fills
 * from the card's JSON.
 */
public class TemplateMsg extends MessageItem implements TemplateMsgListener {

    private int templateId;
    private int groupType;
    private int expireTime;
    private String imageUrl;
    private String itemId;
    private String clickParam;
    private String templateData;
    private String layout;
    private String msgBody;
    private String degreeText;
    private String templateName;
    private String degradeType;
    private String usertrackArgs;

    public TemplateMsg() {
    }

    public TemplateMsg(long msgId) {
        super(msgId);
    }

    public int getTemplateId() {
        return templateId;
    }

    @Override
    public void setTemplateId(int tmpid) {
        this.templateId = tmpid;
    }

    public int getGroupType() {
        return groupType;
    }

    @Override
    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getExpireTime() {
        return expireTime;
    }

    @Override
    public void setExpireTime(int expire) {
        this.expireTime = expire;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setImageUrl(String icon) {
        this.imageUrl = icon;
    }

    public String getItemId() {
        return itemId;
    }

    @Override
    public void setItemId(String gotoUrl) {
        this.itemId = gotoUrl;
    }

    public String getClickParam() {
        return clickParam;
    }

    @Override
    public void setClickParam(String action) {
        this.clickParam = action;
    }

    public String getTemplateData() {
        return templateData;
    }

    @Override
    public void setData(String data) {
        this.templateData = data;
    }

    public String getLayout() {
        return layout;
    }

    @Override
    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getMsgBody() {
        return msgBody;
    }

    @Override
    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public String getDegreeText() {
        return degreeText;
    }

    @Override
    public void setDegreeText(String degreeText) {
        this.degreeText = degreeText;
    }

    public String getTemplateName() {
        return templateName;
    }

    @Override
    public void setTemplateName(String tmp) {
        this.templateName = tmp;
    }

    public String getDegradeType() {
        return degradeType;
    }

    @Override
    public void setDegradeType(String degradeType) {
        this.degradeType = degradeType;
    }

    public String getUsertrackArgs() {
        return usertrackArgs;
    }

    @Override
    public void setUsertrackArgs(String usertrackArgs) {
        this.usertrackArgs = usertrackArgs;
    }
}
