/*
 * Request object for the editAddress API at version 2.0. It carries the same address fields as the
 * create request plus a deliverId. Every field is public and also has accessors. The two flags
 * default to true and every payload field to null.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverEditAddressRequest implements IMTOPDataObject {

	
	/**
	 * API_NAME and VERSION are plain public fields, so any holder of the instance can change them
	 * directly as well as through the setters.
	 */
	public String API_NAME = "com.taobao.mtop.deliver.editAddress";
	public String VERSION  = "2.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	
	public String post = null;
	/**
	 * deliverId is the one field this request adds. The other six payload fields match
	 * ComTaobaoMtopDeliverCreateAddressRequest by name: post, divisionCode, fullName,
	 * addressDetail, townDivisionCode and mobile.
	 */
	public String deliverId = null;
	public String divisionCode = null;
	public String fullName = null;
	public String addressDetail = null;
	public String townDivisionCode = null;
	public String mobile = null;
	
	public String getAPI_NAME() {
		return API_NAME;
	}
	public void setAPI_NAME(String aPI_NAME) {
		API_NAME = aPI_NAME;
	}
	public String getVERSION() {
		return VERSION;
	}
	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}
	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}
	public void setNEED_ECODE(boolean nEED_ECODE) {
		NEED_ECODE = nEED_ECODE;
	}
	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}
	public void setNEED_SESSION(boolean nEED_SESSION) {
		NEED_SESSION = nEED_SESSION;
	}
	public String getPost() {
		return post;
	}
	public void setPost(String post) {
		this.post = post;
	}
	public String getDeliverId() {
		return deliverId;
	}
	public void setDeliverId(String deliverId) {
		this.deliverId = deliverId;
	}
	public String getDivisionCode() {
		return divisionCode;
	}
	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}
	public String getFullName() {
		return fullName;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public String getAddressDetail() {
		return addressDetail;
	}
	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getTownDivisionCode() {
		return townDivisionCode;
	}
	public void setTownDivisionCode(String townDivisionCode) {
		this.townDivisionCode = townDivisionCode;
	}
}
