/*
 * Request for the device register call: API name, version, and the ecode and session flags, plus
 * push token, time zone, app version, language and device id, all null until the caller sets them.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoRegisterDeviceServiceRegisterRequest implements IMTOPDataObject{
	public String	API_NAME	= "com.cuntao.RegisterDeviceService.register";
	public String	VERSION		= "1.0";
	
	public boolean	NEED_ECODE		= true;
	public boolean	NEED_SESSION	= true;
    /** 推送token */
	public String pushToken = null;
    /** 客户端时区 */
	public String timezone = null;
    /** 版本 */ 
	public String appVersion = null;
    /** 语言 */
	public String lang = null;
    /** 设备编号 */
	public String deviceId = null;
}
