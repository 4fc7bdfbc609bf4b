/*
 * Holds one configuration key and its value as mutable public static fields.
 */
package com.taobao.tao.detail.request;

/**
 * 请求参数配置
 *
 */
public class RequestConfig {
	public static String K_DETAIL_TTID = "detail_v";
	public static String V_DETAIL_TTId = "1.0.3";
}
