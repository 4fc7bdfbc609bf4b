/*
 * Resolves expressions throughout a JSON value against a data object.
 */
package com.taobao.android.detail.sdk.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.expr.ExpressionExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpressionUtils {
	
	/**
	 * Strings are evaluated, and objects and arrays are rewritten in place and returned as the
	 * same instance. Any other type, such as a number or boolean, becomes null, so {"n":1} turns
	 * into {"n":null}.
	 */
	public static Object resolve(JSONObject json, Object value) {
		if (value == null) {
			return null;
		}
		
		if (value instanceof String) {
			return ExpressionExt.evaluate(json, (String) value);
		}

		if (value instanceof JSONObject) {
			for (Map.Entry<String, Object> entry : ((JSONObject) value).entrySet()) {
				entry.setValue(resolve(json, entry.getValue()));
			}
			return value;
		}
		
		if (value instanceof JSONArray) {
			// Results are gathered first and then swapped into the array, so the array is not
			// changed while it is being iterated.
			List<Object> tmp = new ArrayList<Object>();
			
			for (Object item : ((JSONArray) value)) {
				tmp.add(resolve(json, item));
			}
			
			((JSONArray) value).clear();
			((JSONArray) value).addAll(tmp);
			
			return value;
		}
		
		return null;
	}

}
