/*
 * Carries the parameters of the mtop.taobao.windvane.getGroup call as an IMTOPDataObject: API
 * name, version 1.0, two request flags that start false, and a wvversion string that starts null.
 * Each field has a plain getter and setter, and WVGroupIdMtopHelper fills in wvversion before the
 * request is built.
 */
package android.taobao.windvane.extra.packageapp;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopTaobaoWindvaneGetGroupRequest implements IMTOPDataObject
{
	private String API_NAME = "mtop.taobao.windvane.getGroup";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;
	/**
	 * Stays null until setWvversion is called; the helper sets it to 8.0.0 for each request it
	 * sends.
	 */
	private String wvversion = null;
	public String getAPI_NAME() {
		Exist.b(Exist.a() ? 1 : 0);
		return API_NAME;
	}
	public void setAPI_NAME(String api_name) {
		Exist.b(Exist.a() ? 1 : 0);
		API_NAME = api_name;
	}
	public String getVERSION() {
		Exist.b(Exist.a() ? 1 : 0);
		return VERSION;
	}
	public void setVERSION(String version) {
		Exist.b(Exist.a() ? 1 : 0);
		VERSION = version;
	}
	public boolean isNEED_ECODE() {
		Exist.b(Exist.a() ? 1 : 0);
		return NEED_ECODE;
	}
	public void setNEED_ECODE(boolean need_ecode) {
		Exist.b(Exist.a() ? 1 : 0);
		NEED_ECODE = need_ecode;
	}
	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}
	public void setNEED_SESSION(boolean need_session) {
		Exist.b(Exist.a() ? 1 : 0);
		NEED_SESSION = need_session;
	}
	public String getWvversion() {
		Exist.b(Exist.a() ? 1 : 0);
		return wvversion;
	}
	public void setWvversion(String wvversion) {
		Exist.b(Exist.a() ? 1 : 0);
		this.wvversion = wvversion;
	}


}
