/*
 * Request object for the getProfile call at version 3.0, carrying only fixed public API name,
 * version and flag fields.
 */
package com.taobao.cun.bundle.personalcenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** 
 * 获取村小二的个人信息
 */
public class ComCuntaoAgentUserServiceGetProfileRequest implements IMTOPDataObject {

	public String API_NAME = "com.cuntao.AgentUserService.getProfile";

	public String VERSION = "3.0";

	public boolean NEED_ECODE = true;

	public boolean NEED_SESSION = true;
	
}
