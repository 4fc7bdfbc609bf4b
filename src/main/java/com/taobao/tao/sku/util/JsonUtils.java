/*
 * Flattens a JSON object string into a string-to-string map with one entry per top-level key;
 * input that fails to parse, or parses to null, returns an empty map and logs a debug line.
 */
package com.taobao.tao.sku.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.wireless.lang.Convert;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JsonUtils {

	/**
	 * json转map
	 */
	public static Map<String, String> parseJson(String jsonStr) {
		Map<String, String> params = new HashMap<String, String>();
		JSONObject jsonObject = null;
		try {
			jsonObject = JSON.parseObject(jsonStr);
		} catch (Exception e) {
			// invalid json is reported below
		}
		if (jsonObject == null) {
			LogUtils.logDebug("[jsbridge parse json exception]", jsonStr);
		} else {
			Set<String> keys = jsonObject.keySet();
			for (String key : keys) {
				// Nested values are not expanded; each top-level value is handed whole to
				// Convert.a.
				params.put(key, Convert.a(jsonObject.get(key)));
			}
		}
		return params;
	}
}
