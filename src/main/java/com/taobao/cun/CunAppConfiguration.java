/*
 * Holds plain settings that CunAppContext.init stores; runMode and configEnabled set the context's
 * mode flags.
 */
package com.taobao.cun;

public class CunAppConfiguration {
	public String appKey;
	public String ttid;
	public String channel;
	public String runMode;//debug,release
	public String appId;
	public boolean debugEnabled;
	public boolean configEnabled = true;             //是否使用配置
}
