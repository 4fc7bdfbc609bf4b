/*
 * Pairs an original URL with its replacement, which starts equal to the original.
 */
package com.taobao.cun.bundle.foundation.debug.bean;

import android.text.TextUtils;

public class ReplaceUrlInOutBean {

	private final String originalUrl;//原有，不能为空
	private String replacedUrl;//替换的


	public ReplaceUrlInOutBean(String originalUrl) {
		// Null or empty input is normalized, so neither field is ever null.
		if (TextUtils.isEmpty(originalUrl)) {
			originalUrl = "";
		}
		
		this.originalUrl = originalUrl;
		this.replacedUrl = this.originalUrl;
	}

	public String getReplacedUrl() {
		return replacedUrl;
	}

}
