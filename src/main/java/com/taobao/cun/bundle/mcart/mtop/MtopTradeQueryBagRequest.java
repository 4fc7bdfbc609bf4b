package com.taobao.cun.bundle.mcart.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request body for the queryBag call. Defaults target API version 5.1 with ecode and session both
 * required, and any of these can be overridden per request through the setters.
 */
public class MtopTradeQueryBagRequest implements IMTOPDataObject {
	
	private String API_NAME="mtop.trade.queryBag";
	private String VERSION="5.1";
	private boolean NEED_ECODE=true;
	private boolean NEED_SESSION=true;
	/**
	 * Left at 0 unless set. This is an int here, while the updateBag request uses a long.
	 */
	private int extStatus;
	private int netType;

	/**
	 * Null until set.
	 */
	private String p=null;
	private String feature;
	/**
	 * Paging is off by default. pageNo stays 0 unless set.
	 */
	private boolean isPage = false;
	/**
	 * Null until a digest is supplied.
	 */
	private String dataMd5 = null;
	private int pageNo;
	
	/**
	 * @return the aPI_NAME
	 */
	public String getAPI_NAME() {
		return API_NAME;
	}
	/**
	 * @param apiname the aPI_NAME to set
	 */
	public void setAPI_NAME(String apiname) {
		API_NAME = apiname;
	}
	/**
	 * @return the vERSION
	 */
	public String getVERSION() {
		return VERSION;
	}
	/**
	 * @param version the vERSION to set
	 */
	public void setVERSION(String version) {
		VERSION = version;
	}
	/**
	 * @return the nEED_ECODE
	 */
	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}
	/**
	 * @param need_ecode the nEED_ECODE to set
	 */
	public void setNEED_ECODE(boolean need_ecode) {
		NEED_ECODE = need_ecode;
	}
	/**
	 * @return the nEED_SESSION
	 */
	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}
	/**
	 * @param need_session the nEED_SESSION to set
	 */
	public void setNEED_SESSION(boolean need_session) {
		NEED_SESSION = need_session;
	}
	
	/**
	 * @return the extStatus
	 */
	public int getExtStatus() {
		return extStatus;
	}
	/**
	 * @param extStatus the extStatus to set
	 */
	public void setExtStatus(int extStatus) {
		this.extStatus = extStatus;
	}
	/**
	 * @return the netType
	 */
	public int getNetType() {
		return netType;
	}
	/**
	 * @param netType the netType to set
	 */
	public void setNetType(int netType) {
		this.netType = netType;
	}
	/**
	 * @return the p
	 */
	public String getP() {
		return p;
	}
	/**
	 * @param p the p to set
	 */
	public void setP(String p) {
		this.p = p;
	}
	/**
	 * Named isPage rather than getPage, so the property reads as "page" to bean-style accessors.
	 */
	public boolean isPage() {
		return isPage;
	}
	/**
	 * @param isPage the isPage to set
	 */
	public void setPage(boolean isPage) {
		this.isPage = isPage;
	}
	/**
	 * @return the feature
	 */
	public String getFeature() {
		return feature;
	}
	/**
	 * @param feature the feature to set
	 */
	public void setFeature(String feature) {
		this.feature = feature;
	}
	/**
	 * @return the dataMd5
	 */
	public String getDataMd5() {
		return dataMd5;
	}
	/**
	 * @param dataMd5 the dataMd5 to set
	 */
	public void setDataMd5(String dataMd5) {
		this.dataMd5 = dataMd5;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
}
