/*
 * Request object for the completeTown API at version 1.0, carrying a delivery id, a division code,
 * a town division code and address detail. Every field is private and reachable only through
 * accessors. Both flags default to true, and the four payload fields stay null until set.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverCompleteTownRequest implements IMTOPDataObject {

	/**
	 * The API name and version are per-instance fields with setters, not constants, so a single
	 * instance can be changed to name a different API or version.
	 */
	private String API_NAME = "com.taobao.mtop.deliver.completeTown";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	
	private String deliverId = null;
	private String townDivisionCode = null;
	private String divisionCode = null;
	private String addressDetail = null;
	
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
	public String getDeliverId() {
		return deliverId;
	}
	public void setDeliverId(String deliverId) {
		this.deliverId = deliverId;
	}
	public String getTownDivisionCode() {
		return townDivisionCode;
	}
	public void setTownDivisionCode(String townDivisionCode) {
		this.townDivisionCode = townDivisionCode;
	}
	public String getDivisionCode() {
		return divisionCode;
	}
	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}
	public String getAddressDetail() {
		return addressDetail;
	}
	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}
	
	
}
