/*
 * Kinds of data to collect, each tied to a lowercase string key fixed in its constructor.
 */
package com.alipay.mobilesecuritysdk.constant;

/**
 * 定义采集的数据类型
 * @Class CollectEnum
 */
public enum CollectEnum {
	
	/**
	 * 安装信息
	 */
	APP("app"),
	
	/**
	 * 定位信息配置
	 */
	LOCATION("location");
	
	private String key;

	private CollectEnum(String key) {
		this.key = key;
	}
}
