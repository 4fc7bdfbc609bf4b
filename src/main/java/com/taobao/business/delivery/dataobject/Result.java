/*
 * Holder for an error code, an error message and an untyped data payload. ERR_CODE gives the code
 * string used when a request fails.
 */
package com.taobao.business.delivery.dataobject;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class Result implements IMTOPDataObject {
	
	// 请求失败时的错误码
	public static final String ERR_CODE = "NETWORK_ERROR";
	
	private String errCode;
	private String errStr;
	/**
	 * Typed as Object, so readers must cast it to the type they expect.
	 */
	private Object data;
	
	public String getErrCode() {
		return errCode;
	}
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
	
	public String getErrStr() {
		return errStr;
	}
	
	public void setErrStr(String errStr) {
		this.errStr = errStr;
	}
	
	public Object getData() {
		return data;
	}
	
	public void setData(Object data) {
		this.data = data;
	}
}
