/*
 * Holds the parameters for one call to the wsearch suggest API as a flat bean. It keeps the API
 * name and version strings, has ecode off and session on by default, and carries eight String
 * parameters that are all null until set. Each setter stores its argument unchanged and each
 * getter returns it, with no checks or defaults applied.
 */
package com.taobao.cun.business.search.proxy.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
* mtop request
* API_NAME="mtop.taobao.wsearch.suggest"
* VERSION="1.0"
*/
public class MtopTaobaoWsearchSuggestRequest implements IMTOPDataObject
{
	private String API_NAME="mtop.taobao.wsearch.suggest";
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
	
	/**
	 * Every parameter here, max_personal_hot included, is typed as String, so a caller must turn
	 * any numeric value into text before setting it.
	 */
	private String max_personal_hot=null;
	private String ttid=null;
	private String u=null;
	private String utd_id=null;
	private String area=null;
	private String nid=null;
	private String q=null;
	private String code=null;

 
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

	/**
	 * Accessor names keep the field spelling, underscores included, as in getMax_personal_hot and
	 * getUtd_id.
	 */
	public String getMax_personal_hot() {
		return this.max_personal_hot;
	}

	public void setMax_personal_hot(String max_personal_hot) {
		this.max_personal_hot=max_personal_hot;
	}

	public String getTtid() {
		return this.ttid;
	}

	public void setTtid(String ttid) {
		this.ttid=ttid;
	}

	public String getU() {
		return this.u;
	}

	public void setU(String u) {
		this.u=u;
	}

	public String getUtd_id() {
		return this.utd_id;
	}

	public void setUtd_id(String utd_id) {
		this.utd_id=utd_id;
	}

	public String getArea() {
		return this.area;
	}

	public void setArea(String area) {
		this.area=area;
	}

	public String getNid() {
		return this.nid;
	}

	public void setNid(String nid) {
		this.nid=nid;
	}

	public String getQ() {
		return this.q;
	}

	public void setQ(String q) {
		this.q=q;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code=code;
	}

 
}
