/*
 * Request object for the getStationsByLocation call at version 2.0. Among the request types here,
 * it is the one with both the ecode and session flags set to true. It carries longitude and
 * latitude as strings, each null until its setter runs. All fields, the flags included, have
 * getters and setters that can change them on an instance.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * com.cuntao.AgentUserService.getStationsByLocation
 * 根据经纬度获取附近的站点信息
 * 
 */
public class ComCuntaoAgentUserServiceGetStationsByLocationRequest implements
		IMTOPDataObject {

	// 必要字段
	private String API_NAME = "com.cuntao.AgentUserService.getStationsByLocation";
	private String VERSION = "2.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;

	private String lng = null;
	private String lat = null;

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

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}
}
