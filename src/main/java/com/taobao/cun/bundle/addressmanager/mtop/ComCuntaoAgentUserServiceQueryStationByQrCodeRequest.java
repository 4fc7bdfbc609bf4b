/*
 * Request bean for the MTOP call that looks up a station by QR code. It holds the API name,
 * version "1.0", both encode and session flags off, and the qrCode parameter, all as mutable
 * fields with getters and setters.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 通过二维码查询站点
 */
public class ComCuntaoAgentUserServiceQueryStationByQrCodeRequest implements IMTOPDataObject{

	/**
	 * The API name and version defaults are instance fields rather than constants, so setAPI_NAME
	 * and setVERSION can change them for one request object only.
	 */
	private String API_NAME = "com.cuntao.AgentUserService.queryStationByQrCode";
	  
	  private String VERSION = "1.0";

	  private boolean NEED_ECODE = false;

	  private boolean NEED_SESSION = false;
	  
	  /**
	   * Stays null until setQrCode is called; nothing here checks that it was set.
	   */
	  private String qrCode = null; 


	  public String getAPI_NAME() {
	    return this.API_NAME;
	  }

	  public void setAPI_NAME(String api_name)
	  {
	    this.API_NAME = api_name;
	  }

	  public String getVERSION() {
	    return this.VERSION;
	  }

	  public void setVERSION(String version) {
	    this.VERSION = version;
	  }

	  public boolean isNEED_ECODE() {
	    return this.NEED_ECODE;
	  }

	  public void setNEED_ECODE(boolean need_ecode) {
	    this.NEED_ECODE = need_ecode;
	  }

	  public boolean isNEED_SESSION() {
	      return this.NEED_SESSION;
	  }

	  public void setNEED_SESSION(boolean need_session) {
	      this.NEED_SESSION = need_session;
	  }

	  public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}
    
}
