/*
 * Holds the parameters for one call to the search-result API as a flat bean read and written only
 * through matching getters and setters. Beside the API name, the version and the two flags, where
 * ecode and session both start false, it carries twelve String parameters and two long values,
 * psize and pstart. Nothing is checked or derived here: each setter stores its argument as given,
 * and each getter returns the stored value unchanged.
 */
package com.taobao.cun.business.search.proxy.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop request
 * API_NAME="mtop.cuntao.searchItemListRemoteService.getAppSearchResultInfo"
 * VERSION="1.0"
 */
public class MtopCuntaoSearchItemListRequest implements IMTOPDataObject
{
	/**
	 * This default names getAppSearchResultInfo; changing it through setAPI_NAME alters only this
	 * instance.
	 */
	private String API_NAME="mtop.cuntao.searchItemListRemoteService.getAppSearchResultInfo";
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
	private boolean NEED_SESSION=false;
	
	private String cat=null;
	private String keywords=null;
	private String sort=null;
	/**
	 * psize and pstart are primitive longs, so unlike the String fields they can never be null; an
	 * instance whose setPsize was never called reports 0, not an absent value.
	 */
	private long psize=0L;
	private String userid=null;
	private String loc=null;
	private String isDisplayBrandPic=null;
	private String ip=null;
	private String price=null;
	private String oeid=null;
	private String ppath=null;
	private long pstart=0L;
	/**
	 * rn and machineId have no initializer, yet as object fields they start null just like the
	 * explicitly nulled fields above.
	 */
	private String rn;
	private String machineId;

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

	public String getCat() {
		return this.cat;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}

	public String getKeywords() {
		return this.keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getSort() {
		return this.sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public long getPsize() {
		return this.psize;
	}

	public void setPsize(long psize) {
		this.psize = psize;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getLoc() {
		return this.loc;
	}

	public void setLoc(String loc) {
		this.loc = loc;
	}

	public String getIsDisplayBrandPic() {
		return this.isDisplayBrandPic;
	}

	public void setIsDisplayBrandPic(String isDisplayBrandPic) {
		this.isDisplayBrandPic = isDisplayBrandPic;
	}

	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPrice() {
		return this.price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOeid() {
		return this.oeid;
	}

	public void setOeid(String oeid) {
		this.oeid = oeid;
	}

	public String getPpath() {
		return this.ppath;
	}

	public void setPpath(String ppath) {
		this.ppath = ppath;
	}

	public long getPstart() {
		return this.pstart;
	}

	public void setPstart(long pstart) {
		this.pstart = pstart;
	}

	public String getRn() {
		return rn;
	}

	public void setRn(String rn) {
		this.rn = rn;
	}

	public String getMachineId() {
		return machineId;
	}

	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}
}
