package com.taobao.android.detail.sdk.utils;

import com.alibaba.fastjson.JSON;
import com.taobao.wireless.lang.UrlBuilder;

import java.util.Map;

/**
 * url帮助类.
 *
 */
public class UrlHelper {

	/**
	 * 追加查询参数到URL末尾.
	 * @param url
	 * @param key, value
	 * @return 追加后的URL字符串
	 */
	public static String appendParam(String url, String key, String value) {
		return new UrlBuilder(url).addParam(key, value).toString();
	}
	
	/**
	 * 追加扩展参数到URL末尾.<br>
	 * <br><b>注：</b>大于或等于512字符的扩展参数，将被舍弃。
	 * @param url
	 * @param exParams
	 * @return 追加后的URL字符串
	 */
	public static String appendExParams(String url, Map<String, String> exParams) {
		if (exParams == null)
			return url;
		
		// "id" is appended as its own query parameter, as well as inside exParams.
		String id = exParams.get("id");
		if (id != null) {
			url = appendParam(url, "id", id);
		}
		
		String json = JSON.toJSONString(exParams);
		// exParams is dropped entirely when its JSON is 512 characters or longer. The id parameter
		// is still appended.
		if (json.length() < 512) {
			url = appendParam(url, "exParams", json);
		}
		
		return url;
	}
}
