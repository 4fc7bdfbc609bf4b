/*
 * Parameters for one mtop API call. Four preset, overridable fields give the API name, its version
 * and two boolean flags. The sourceType and url fields carry the call's own values. Implementing
 * IMTOPDataObject marks the class as an mtop data object.
 */
package com.taobao.share.common.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopRedbullGetbannerinfoRequest implements IMTOPDataObject {

	private String API_NAME = "com.taobao.mtop.redbull.getbannerinfo";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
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
	
	
	/**
	 * Null until a setter runs; nothing here checks it, so callers decide whether it must be
	 * present.
	 */
	private String sourceType =null;
	public String getSourceType() {
		return sourceType;
	}
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	private String url = null ;
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	
}
