/*
 * Request bean for the station search-by-name MTOP call. It has the same name, version and flag
 * fields as the QR-code request, with stationName as its single parameter.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoStationSearchServiceSearchByNameRequest implements IMTOPDataObject{

	/**
	 * Per-instance defaults; the setters below can replace the API name and version on this object
	 * only.
	 */
	private String API_NAME = "com.cuntao.StationSearchService.searchByName";
	  
	  private String VERSION = "1.0";

	  private boolean NEED_ECODE = false;

	  private boolean NEED_SESSION = false;
	  
	  /**
	   * Null until setStationName is called; no check for a missing or empty name is made here.
	   */
	  private String stationName = null; 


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

	  public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}
    
}
