/*
 * MTOP request object for the com.cuntao.FeedbackService.feedback API, version 1.0, with ecode and
 * session both off. It carries the feedback text plus network, device, OS, app version, resolution
 * and login nick fields, all null until set.
 */
package com.taobao.cun.bundle.personalcenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoFeedbackServiceFeedbackRequest implements IMTOPDataObject{
	public String API_NAME = "com.cuntao.FeedbackService.feedback";
	//版本
	public String VERSION = "1.0";
	//是否需要ecode
	public boolean NEED_ECODE = false;
	//是否需要session
	public boolean NEED_SESSION = false;
	//问题与建议
	public String content = null;
	//网络类型
	public String netType = null;
	//机器型号
	public String mobBrand = null;
	//操作系统版本
	public String mobOsVersion = null;
	//app版本
	public String appVersion = null;
	//机器类型
	public String mobType = null;
	//分辨率
	public String mobResolution = null;
	//淘宝登录账号
	public String taobaoNick = null;
}
