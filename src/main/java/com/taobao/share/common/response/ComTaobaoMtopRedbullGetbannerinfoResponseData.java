/*
 * Plain holder for the fields of the banner-info response. Each field is exposed through a getter
 * and setter, and no value is checked or converted on the way in or out.
 */
package com.taobao.share.common.response;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopRedbullGetbannerinfoResponseData implements
		IMTOPDataObject {

	private String myName;
	private String fromName;
	private String text;
	private String picUrl;
	private String buttonTitle;
	private boolean isFriend;
	private String userId;
	/**
	 * Public, unlike the other fields, so it can be read or written directly as well as through
	 * its getter and setter.
	 */
	public String msgSourceId;
	public String getMyName() {
		return myName;
	}
	public void setMyName(String myName) {
		this.myName = myName;
	}
	public String getFromName() {
		return fromName;
	}
	public void setFromName(String fromName) {
		this.fromName = fromName;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getButtonTitle() {
		return buttonTitle;
	}
	public void setButtonTitle(String buttonTitle) {
		this.buttonTitle = buttonTitle;
	}
	/**
	 * The accessor is named getIsFriend, not isIsFriend, so bean-style property lookup sees a
	 * property called isFriend.
	 */
	public boolean getIsFriend() {
		return isFriend;
	}
	public void setIsFriend(boolean isFriend) {
		this.isFriend = isFriend;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getMsgSourceId() {
		return msgSourceId;
	}
	public void setMsgSourceId(String msgSourceId) {
		this.msgSourceId = msgSourceId;
	}

	
	
}
