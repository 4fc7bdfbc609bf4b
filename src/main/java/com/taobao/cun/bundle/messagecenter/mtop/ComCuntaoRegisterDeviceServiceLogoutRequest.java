/*
 * Request for the device logout call; besides the API name, version and flags, it sends only the
 * device id, which is null by default.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoRegisterDeviceServiceLogoutRequest implements IMTOPDataObject{
	public String	API_NAME	= "com.cuntao.RegisterDeviceService.logout";
	public String	VERSION		= "1.0";
	
	public boolean	NEED_ECODE		= true;
	public boolean	NEED_SESSION	= true;
	/** 设备编号 */
	public String deviceId = null;
}
