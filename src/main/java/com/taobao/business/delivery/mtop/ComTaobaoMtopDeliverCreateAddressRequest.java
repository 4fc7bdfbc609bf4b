/*
 * Request object for the createAddress API at version 2.0, carrying post, division and town
 * division codes, full name, address detail and mobile number. API_NAME and VERSION are public
 * fields, while the two flags and the payload fields are private behind accessors. Both flags
 * default to true and every payload field to null. Unlike the edit request it has no deliverId;
 * the response data instead carries an addressId.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverCreateAddressRequest  implements IMTOPDataObject{

	
	public String API_NAME = "com.taobao.mtop.deliver.createAddress";
	public String VERSION = "2.0";
	/**
	 * These two flags are private even though the name and version above are public, so only
	 * isNEED_ECODE and isNEED_SESSION expose them.
	 */
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	
	// 邮编
	private String post = null;
	// 请求区域
	private String divisionCode = null;
	// 请求乡镇区域
	private String townDivisionCode = null;
	// 收货人姓名
	private String fullName = null;
	// 地址详细信息
	private String addressDetail = null;
	// 联系电话
	private String mobile = null;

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
