/*
 * Holds the parameters for one call to the navigation-info API: the API name and version strings,
 * the ecode and session flags, and two user strings, userttId and userid. Session starts on and
 * ecode off, both user fields start null, and each value has a plain getter and setter.
 */
package com.taobao.cun.business.search.proxy.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
* mtop request
* API_NAME="mtop.cuntao.searchItemListRemoteService.getNavigationInfoForWireless"
* VERSION="1.0"
*/
public class  MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessRequest implements IMTOPDataObject
{
	/**
	 * API_NAME and VERSION are ordinary mutable fields, so setAPI_NAME or setVERSION replaces the
	 * default for that one instance only.
	 */
	private String API_NAME="mtop.cuntao.searchItemListRemoteService.getNavigationInfoForWireless";
	/**
	*API version
	*/
	private String VERSION="1.0";
	/**
	*是否需要ecode
	*/
	private boolean NEED_ECODE=false;
	
	/**
	*是否需要session
	*/
	private boolean NEED_SESSION=true;
	
	private String userttId=null;
	private String userid=null;

 
public String getAPI_NAME() {
	return API_NAME;
}
public void setAPI_NAME(String aPI_NAME) {
	this.API_NAME = aPI_NAME;
}
public String getVERSION() {
	return VERSION;
}
public void setVERSION(String vERSION) {
	this.VERSION = vERSION;
}
public boolean isNEED_ECODE() {
	return NEED_ECODE;
}
public void setNEED_ECODE(boolean nEED_ECODE) {
	this.NEED_ECODE = nEED_ECODE;
}
public boolean isNEED_SESSION() {
	return NEED_SESSION;
}
public void setNEED_SESSION(boolean nEED_SESSION) {
	this.NEED_SESSION = nEED_SESSION;
}

public String getUserttId() {
	return this.userttId;
}
public void setUserttId(String userttId) {
	 this.userttId=userttId;
}
public String getUserid() {
	return this.userid;
}
public void setUserid(String userid) {
	 this.userid=userid;
}
}
