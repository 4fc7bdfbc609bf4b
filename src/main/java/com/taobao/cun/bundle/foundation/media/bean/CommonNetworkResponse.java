/*
 * Response body whose data keeps the JSON exactly as parsed.
 */
package com.taobao.cun.bundle.foundation.media.bean;

import com.google.gson.JsonElement;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 通用的接口返回：data 原样保留，以 JSON 文本取出
 */
public class CommonNetworkResponse extends BaseOutDo {
	private JsonElement data;

	@Override
	public String getData() {
		// Null when no data came; otherwise the element is written back out as JSON text.
		return data == null ? null : data.toString();
	}
}
