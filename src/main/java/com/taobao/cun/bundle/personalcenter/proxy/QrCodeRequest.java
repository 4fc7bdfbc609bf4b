/*
 * Request object for the remote QR code service. The private upper-case fields name the API and
 * its version and hold two flags, both false, behind getters and setters. The public fields carry
 * the values that QrCodeParam fills in.
 */
package com.taobao.cun.bundle.personalcenter.proxy;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QrCodeRequest implements IMTOPDataObject {
	private String API_NAME = "com.cuntao.qrcode.QrCodeService.generateQRCode";
	private String VERSION = "3.1";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;
	
	public String type;//类型
	public String mode;//模式
	public String qrValue;//数据 URL
	public String appId;//标识
	public String qrCodeDomain;//域名

	public String getAPI_NAME() {
		return API_NAME;
	}

	public void setAPI_NAME(String aPI_NAME) {
		API_NAME = aPI_NAME;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}

	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean nEED_ECODE) {
		NEED_ECODE = nEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean nEED_SESSION) {
		NEED_SESSION = nEED_SESSION;
	}
}
