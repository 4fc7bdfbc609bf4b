/*
 * Appends one URL-encoded query parameter to a URL string.
 */
package com.taobao.android.detail.sdk.utils;

import android.text.TextUtils;

import java.net.URLEncoder;

public class UrlUtils {

	/**
	 * 追加查询参数到Url中.<br>
	 * <p>追加到原URL的末尾.</p>
	 * @param url   Url地址
	 * @param key   名称
	 * @param value 值
	 * @return      追加之后的Url
	 */
	public static String appendQueryParam(String url, String key, String value) {
		if (TextUtils.isEmpty(url))
			return null;
		
		url = url.trim();
		if (TextUtils.isEmpty(url))
			return null;
		
		// A blank key or value returns the trimmed URL untouched, while a blank URL returns null.
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
			return url;
		
		key = key.trim();
		value = value.trim();
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
			return url;
		
		StringBuilder nwUrl = new StringBuilder(url);
		try {
			// URLEncoder form-encodes in UTF-8, so "/p?a=1" with key "b" and value "c d" gives
			// "/p?a=1&b=c+d".
			nwUrl.append(queryDelimiter(url))
			.append(URLEncoder.encode(key, "UTF-8"))
			.append("=")
			.append(URLEncoder.encode(value, "UTF-8"));			
		} catch (Exception e) { // ignore
			return url;
		}

		return nwUrl.toString();
	}
	
	private static String queryDelimiter(String url) {
		// url is non-empty here because the caller checked it; a trailing ? or & needs no extra
		// separator.
		char last = url.charAt(url.length() - 1);
		if ('?' == last || '&' == last) {
			return "";
		}
		
		return url.indexOf("?") >= 0 ? "&" : "?";
	}
}
