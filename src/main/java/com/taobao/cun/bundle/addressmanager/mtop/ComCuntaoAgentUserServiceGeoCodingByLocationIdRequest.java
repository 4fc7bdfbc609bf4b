/*
 * Request object for the geoCodingByLocationId call. It holds the API name, version 1.0, the ecode
 * and session flags, both false, and the numeric locationId, which stays 0 until setLocationId is
 * called. Every field has a public getter and setter, so any of them, including the API name, can
 * be changed on an instance.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * com.cuntao.AgentUserService.geoCodingByLocationId
 *
 */
public class ComCuntaoAgentUserServiceGeoCodingByLocationIdRequest implements IMTOPDataObject {

    // 必要字段
    private String API_NAME = "com.cuntao.AgentUserService.geoCodingByLocationId";
    private String VERSION  = "1.0";
    private boolean NEED_ECODE   = false;
    private boolean NEED_SESSION = false;
	
	private long locationId = 0;
	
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

	public long getLocationId() {
		return locationId;
	}

	public void setLocationId(long locationId) {
		this.locationId = locationId;
	}
}
