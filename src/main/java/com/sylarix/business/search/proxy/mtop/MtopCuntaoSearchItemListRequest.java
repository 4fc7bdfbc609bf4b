/*
 * Carries the parameters of one remote search-list call: an API name and version, two request
 * flags and fifteen query fields, each held in a private field with a getter and setter pair. It
 * implements IMTOPDataObject, so it can be passed wherever that type is expected, but the class
 * itself sends nothing and checks no value. A caller builds an instance and sets only the query
 * fields it needs. Fields left unset keep their defaults, which are null for strings and 0 for the
 * two long fields.
 */
package com.sylarix.business.search.proxy.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopCuntaoSearchItemListRequest implements IMTOPDataObject {

    /**
     * These are instance fields, not constants. Every new object starts with this API name and
     * version, and setAPI_NAME or setVERSION changes only that one object.
     */
    private String API_NAME = "mtop.cuntao.searchItemListRemoteService.getMainSearchResultInfoForWireless";
    private String VERSION = "1.0";
    /**
     * Both flags start false. Their setters can flip them for one instance; the class only stores
     * them.
     */
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    /**
     * Every string query field starts null, so a getter returns null for any field the caller
     * never set. No setter rejects null or empty input.
     */
    private String cat = null;
    private String keywords = null;
    private String sort = null;
    /**
     * A primitive long, so an unset value and an explicit 0 read back the same. setPsize accepts
     * any long, negative values included.
     */
    private long psize = 0;
    private String userid = null;
    private String loc = null;
    private String isDisplayBrandPic = null;
    private String  ip = null;
    private String  price = null;
    private String  oeid = null;
    private String  ppath = null;
    /**
     * Like psize, this is a primitive that defaults to 0 and takes any long without a range check.
     */
    private long    pstart = 0;
    private String ctfilter = null;
    private String rn = null;
    private String machineId = null;


	public String getAPI_NAME() {

	    Exist.b(Exist.a() ? 1 : 0);
		return API_NAME;
	}

	/**
	 * Overwrites the default API name for this object only. Passing null leaves the field null,
	 * since no check is made.
	 */
	public void setAPI_NAME(String aPI_NAME) {

	    Exist.b(Exist.a() ? 1 : 0);
		API_NAME = aPI_NAME;
	}

	public String getVERSION() {

	    Exist.b(Exist.a() ? 1 : 0);
		return VERSION;
	}

	public void setVERSION(String vERSION) {

	    Exist.b(Exist.a() ? 1 : 0);
		VERSION = vERSION;
	}

	public boolean isNEED_ECODE() {

		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean nEED_ECODE) {

	    Exist.b(Exist.a() ? 1 : 0);
		NEED_ECODE = nEED_ECODE;
	}

	public boolean isNEED_SESSION() {

	    Exist.b(Exist.a() ? 1 : 0);
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean nEED_SESSION) {

	    Exist.b(Exist.a() ? 1 : 0);
		NEED_SESSION = nEED_SESSION;
	}

	public String getCat() {

	    Exist.b(Exist.a() ? 1 : 0);
		return cat;
	}

	public void setCat(String cat) {

	    Exist.b(Exist.a() ? 1 : 0);
		this.cat = cat;
	}

	public String getKeywords() {

	    Exist.b(Exist.a() ? 1 : 0);
		return keywords;
	}

	public void setKeywords(String keywords) {

	    Exist.b(Exist.a() ? 1 : 0);
		this.keywords = keywords;
	}

	public String getSort() {

	    Exist.b(Exist.a() ? 1 : 0);
		return sort;
	}

	public void setSort(String sort) {

	    Exist.b(Exist.a() ? 1 : 0);
		this.sort = sort;
	}

	public long getPsize() {

	    Exist.b(Exist.a() ? 1 : 0);
		return psize;
	}

	public void setPsize(long psize) {

	    Exist.b(Exist.a() ? 1 : 0);
		this.psize = psize;
	}

	public String getUserid() {

	    Exist.b(Exist.a() ? 1 : 0);
		return userid;
	}

	public void setUserid(String userid) {

	    Exist.b(Exist.a() ? 1 : 0);
		this.userid = userid;
	}

	public String getLoc() {

	    Exist.b(Exist.a() ? 1 : 0);
		return loc;
	}

	public void setLoc(String loc) {

	    Exist.b(Exist.a() ? 1 : 0);
		this.loc = loc;
	}

	public String getIsDisplayBrandPic() {

	    Exist.b(Exist.a() ? 1 : 0);
		return isDisplayBrandPic;
	}

	public void setIsDisplayBrandPic(String isDisplayBrandPic) {

	    Exist.b(Exist.a() ? 1 : 0);
		this.isDisplayBrandPic = isDisplayBrandPic;
	}
	public String getIp() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return ip;
	}
	public void setIp(String ip) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.ip = ip;
	}
	public String getPrice() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return price;
	}
	public void setPrice(String price) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.price = price;
	}
	public String getOeid() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return oeid;
	}
	public void setOeid(String oeid) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.oeid = oeid;
	}
	public String getPpath() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return ppath;
	}
	public void setPpath(String ppath) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.ppath = ppath;
	}
	public long getPstart() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return pstart;
	}
	public void setPstart(long pstart) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.pstart = pstart;
	}
	public String getCtfilter() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return ctfilter;
	}
	public void setCtfilter(String ctfilter) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.ctfilter = ctfilter;
	}
	public String getRn() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return rn;
	}
	public void setRn(String rn) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.rn = rn;
	}
	public String getMachineId() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return machineId;
	}
	public void setMachineId(String machineId) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.machineId = machineId;
	}
}
