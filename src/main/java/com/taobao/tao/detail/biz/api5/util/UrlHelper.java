package com.taobao.tao.detail.biz.api5.util;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import unnamed.UrlBuilder;

/**
 * Url 处理类
 */
public class UrlHelper {
	
	/**
	 * 添加query
	 * @param url 需要添加query的url
	 * @param key query的key
	 * @param value query的value
	 */	
	public static String appendQuery(String url, String key, String value) {
		return new UrlBuilder(url).addQueryParameter(key, value).toString();
	}
	
	
	/**
	 * 获取要请求的详情页http链接
	 * @param url 原链接
	 * @param extInfo 参数信息
	 */
	public static String getDetailHttpUrl(String url, Map<String, String> extInfo) {
		if (extInfo != null) {
			String id = extInfo.get("id");
			if (id != null) {
				url = appendQuery(url, "id", id);
			}
			
			String extParams = JSON.toJSONString(extInfo);
			// If the JSON of the whole extInfo is 512 characters or longer, it is skipped. id is
			// still appended on its own.
			if(extParams.length() < 512) { //参数过长时不添加
				url = appendQuery(url, "exParams", extParams);
			}
		}
        return url;
    }
	
}
