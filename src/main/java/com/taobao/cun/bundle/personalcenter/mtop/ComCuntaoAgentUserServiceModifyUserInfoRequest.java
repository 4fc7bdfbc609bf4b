/*
 * Request object for the modifyUserInfo call at version 2.0, holding the name, mobile, station ID
 * and address parts to send. Unlike the profile request's public fields, every field here is
 * private and reached only through a getter and setter pair. Each data field starts as null and
 * nothing here checks or fills it, so a field left unset stays null.
 */
package com.taobao.cun.bundle.personalcenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoAgentUserServiceModifyUserInfoRequest implements IMTOPDataObject
{
	/**
	 * The API name, version and both flags also have setters, so a caller can change them on a
	 * single instance after it is built.
	 */
	private String API_NAME = "com.cuntao.AgentUserService.modifyUserInfo";
	private String VERSION  = "2.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	private String area =null;
	private String village =null;
	/**
	 * areaCode and townCode are strings kept beside the area and town names, and nothing here
	 * checks that each code matches its name.
	 */
	private String areaCode =null;
	private String name =null;
	private String province =null;
	/**
	 * Kept as a String, while the profile data holds stationId as a Long, so a caller moving a
	 * value between them must convert it.
	 */
	private String stationId =null;
	private String town =null;
	private String addressDetail =null;
	private String addressId =null;
	private String townCode =null;
	private String city =null;
	private String mobile =null;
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
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getVillage() {
		return village;
	}
	public void setVillage(String village) {
		this.village = village;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getStationId() {
		return stationId;
	}
	public void setStationId(String stationId) {
		this.stationId = stationId;
	}
	public String getTown() {
		return town;
	}
	public void setTown(String town) {
		this.town = town;
	}
	public String getAddressDetail() {
		return addressDetail;
	}
	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}
	public String getAddressId() {
		return addressId;
	}
	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
	public String getTownCode() {
		return townCode;
	}
	public void setTownCode(String townCode) {
		this.townCode = townCode;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
