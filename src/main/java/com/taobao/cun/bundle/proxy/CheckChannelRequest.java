/*
 * Request object for the needAppendChannelKey goods-service API at version 3.0, with neither ecode
 * nor session required by default. The public itemId and mode fields carry the caller's input.
 */
package com.taobao.cun.bundle.proxy;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CheckChannelRequest implements IMTOPDataObject{
	/**
	 * These defaults are mutable instance fields with setters, so a single request object can be
	 * pointed at another API name or version.
	 */
	private String API_NAME = "com.cuntao.GoodsService.needAppendChannelKey";
	private String VERSION = "3.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;
	
	public String itemId;
	
	public String mode;
	
	public String getAPI_NAME() {
		return API_NAME;
	}
	public void setAPI_NAME(String API_NAME) {
		this.API_NAME = API_NAME;
	}
	public String getVERSION() {
		return VERSION;
	}
	public void setVERSION(String VERSION) {
		this.VERSION = VERSION;
	}
	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}
	public void setNEED_ECODE(boolean NEED_ECODE) {
		this.NEED_ECODE = NEED_ECODE;
	}
	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}
	public void setNEED_SESSION(boolean NEED_SESSION) {
		this.NEED_SESSION = NEED_SESSION;
	}
}
