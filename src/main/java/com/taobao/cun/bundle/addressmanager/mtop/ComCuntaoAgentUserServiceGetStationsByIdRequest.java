/*
 * Request object for the getStationsById call. It carries version 2.0 with the ecode and session
 * flags both false, and the stationId string, which stays null until setStationId is called. The
 * stationId field is declared after the accessors of the fixed fields, but like them it has a
 * plain getter and setter.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 根据驿站ID获取驿站信息
 * com.cuntao.AgentUserService.getStationsById
 *
 */
public class ComCuntaoAgentUserServiceGetStationsByIdRequest implements
		IMTOPDataObject {

	private String API_NAME = "com.cuntao.AgentUserService.getStationsById";
	private String VERSION = "2.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;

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

	private String stationId;

	public String getStationId() {
		return stationId;
	}

	public void setStationId(String stationId) {
		this.stationId = stationId;
	}

}
