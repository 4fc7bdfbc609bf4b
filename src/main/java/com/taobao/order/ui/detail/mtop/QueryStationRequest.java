/*
 * Parameters for one MTOP call that looks up a station by cainiaoId. The API name, version and the
 * two flags are ordinary fields with defaults, so each can be read or changed through its getter
 * and setter before the request is sent.
 */
package com.taobao.order.ui.detail.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QueryStationRequest implements IMTOPDataObject {

	private String API_NAME = "com.cuntao.AgentUserService.queryStationByCainiaoId";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    /**
     * Null until setCainiaoId is called. Besides the four call settings above, it is the only
     * value the request carries.
     */
    private String cainiaoId = null;
	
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

	public String getCainiaoId() {
		return cainiaoId;
	}

	public void setCainiaoId(String cainiaoId) {
		this.cainiaoId = cainiaoId;
	}

}
