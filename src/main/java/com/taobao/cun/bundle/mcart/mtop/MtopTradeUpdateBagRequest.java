package com.taobao.cun.bundle.mcart.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request body for the updateBag call. It defaults to version 3.1, and ecode and session are both
 * required.
 */
public class MtopTradeUpdateBagRequest implements IMTOPDataObject {

	private String API_NAME="mtop.trade.updateBag";
	private String VERSION="3.1";
	private boolean NEED_ECODE=true;
	private boolean NEED_SESSION=true;
	
	/**
	 * Null until set.
	 */
	private String p=null;
	/**
	 * Null until set.
	 */
	private String feature=null;
	/**
	 * This is a long, while queryBag's extStatus is an int. Callers must not assume the two share
	 * a type.
	 */
	private long extStatus=0;
	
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
	 * @return the extStatus
	 */
	public long getExtStatus() {
		return extStatus;
	}
	/**
	 * @param extStatus the extStatus to set
	 */
	public void setExtStatus(long extStatus) {
		this.extStatus = extStatus;
	}

}
