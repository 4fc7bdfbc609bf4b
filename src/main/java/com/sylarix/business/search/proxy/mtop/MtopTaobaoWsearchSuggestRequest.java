/*
 * Carries the parameters of one suggest call: an API name and version, two request flags and eight
 * string query fields, each private with a getter and setter pair. Every query field starts null
 * and keeps whatever a setter passes, unchecked. The caller decides which fields to fill in before
 * using the object as an IMTOPDataObject.
 */
package com.sylarix.business.search.proxy.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopTaobaoWsearchSuggestRequest implements IMTOPDataObject {

	private String API_NAME = "mtop.taobao.wsearch.suggest";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	/**
	 * Starts true, unlike the search-list request, where both flags start false. setNEED_SESSION
	 * can change it for a single instance.
	 */
	private boolean NEED_SESSION = true;
	
	/**
	 * All eight query fields are strings that start null, so a getter returns null for any field
	 * the caller never set.
	 */
	private String max_personal_hot = null;
	private String ttid = null;
	private String u = null;
	private String utd_id = null;
	private String area = null;
	private String nid = null;
	private String q = null;
	private String code = null;
	
	public String getAPI_NAME() {
	    Exist.b(Exist.a() ? 1 : 0);
		return API_NAME;
	}
	/**
	 * Changes the API name of this object only, because the name is an instance field rather than
	 * a constant. A null argument is stored as is.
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
	
	    Exist.b(Exist.a() ? 1 : 0);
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
	public String getMax_personal_hot() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return max_personal_hot;
	}
	public void setMax_personal_hot(String max_personal_hot) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.max_personal_hot = max_personal_hot;
	}
	public String getTtid() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return ttid;
	}
	public void setTtid(String ttid) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.ttid = ttid;
	}
	public String getU() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return u;
	}
	public void setU(String u) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.u = u;
	}
	public String getUtd_id() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return utd_id;
	}
	public void setUtd_id(String utd_id) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.utd_id = utd_id;
	}
	public String getArea() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return area;
	}
	public void setArea(String area) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.area = area;
	}
	public String getNid() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return nid;
	}
	public void setNid(String nid) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.nid = nid;
	}
	public String getQ() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return q;
	}
	public void setQ(String q) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.q = q;
	}
	public String getCode() {
	
	    Exist.b(Exist.a() ? 1 : 0);
		return code;
	}
	public void setCode(String code) {
	
	    Exist.b(Exist.a() ? 1 : 0);
		this.code = code;
	}
	
	
	
}
