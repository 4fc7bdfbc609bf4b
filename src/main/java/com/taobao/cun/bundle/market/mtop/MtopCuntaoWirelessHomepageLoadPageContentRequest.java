/*
 * Request object for the market page content call. It holds the API name, version, ecode and
 * session flags that the MTOP layer reads through the getters, plus the scene chosen by the
 * caller.
 */
package com.taobao.cun.bundle.market.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * MTOP请求参数
 */
public class MtopCuntaoWirelessHomepageLoadPageContentRequest implements IMTOPDataObject {
	
	/** API 名字 **/
	private String API_NAME = "mtop.cuntao.wireless.page.loadcontent";

	/** API 版本号 **/
	private String VERSION = "4.4";

	/** 请求 API 需要带上入参 ecode **/
	private boolean NEED_ECODE = false;

	/** 请求 API 是否要求 sid **/
	private boolean NEED_SESSION = true;

	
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


	/**
	 * Set from the spm argument that MarketProxy passes to LoadMarketPage.
	 */
	private String scene;
	
	
	
	public String getScene() {
		return scene;
	}

	public void setScene(String scene) {
		this.scene = scene;
	}
	
	
}
