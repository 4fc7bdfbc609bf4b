/*
 * Null-tolerant string helpers, plus converters that turn a fastjson array or object into a typed
 * list or map through an EntryConverter. Any entry whose conversion throws or returns null is
 * skipped.
 */
package com.taobao.android.detail.sdk.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DetailModelUtils {

	/**
	 * 将null值转换成为空字符串.
	 * @param value
	 * @return {@code null}返回空字符串，非{@code null}直接返回
	 */
	public static String nullToEmpty(String value) {
		return value == null ? "" : value;
	}
	
	/**
	 * 首个字符串不为空时返回首个，否则返回第二个.
	 * @param value1, value2
	 * @return 非空的{@code value1}，否则{@code value2}
	 */
	public static String firstNonEmpty(String value1, String value2) {
		return !TextUtils.isEmpty(value1) ? value1 : value2;
	}
	
	/**
	 * Keeps only String values; anything else becomes null, which convertList and convertMap then
	 * drop.
	 */
	public static class StringEntryConverter implements EntryConverter {

		@Override
        public Object convert(Object value) {
			return asString(value);
		}
		
    	public String asString(Object value) {
    		if (value instanceof String) {
    			return (String) value;
    		}
    		
    		return null;
    	}
	}
	
	/**
	 * 将JSONArray转换成实体对象列表.
	 * @param array JSON对象列表
	 * @param converter JSON字段值转化器 
	 * @return JSON对应的实体对象列表，若转换出错，返回的列表只包含转换成功的对象
	 */
	@SuppressWarnings("unchecked")
    public static <T> ArrayList<T> convertList(
			JSONArray array, EntryConverter<T> converter) {

		ArrayList<T> ret;
		
		// A null array gives an empty list, never null.
		if (array == null) {
			ret = new ArrayList<T>();
		} else {
			ret = new ArrayList<T>(array.size());

			for (Object o: array) {
				T e = null;
				try {
					// A null converter throws here too, so a non-null array then yields an empty
					// list.
					e = converter.convert(o);
				} catch (Throwable throwable) {
					// ignore
				}
				if (e != null) {
					ret.add(e);
				}
			}
		}

		return ret;
	}

	/**
	 * 将JSONObject对象转换成实体对象的Map.
	 * @param object JSON值对象列表
	 * @param converter JSON字段值转化器 
	 * @return JSON值对应的实体对象Map，若转换出错，返回的实体Map仅包含转换成功的Key-Value对
	 */
	@SuppressWarnings("unchecked")
    public static <V> HashMap<String, V> convertMap(
			JSONObject object, EntryConverter<V> converter) {
		
		HashMap<String, V> ret;
		
		if (object == null) {
			ret = new HashMap<String, V>();
		} else {
			ret = new HashMap<String, V>();

			// With StringEntryConverter, {"a":"x","b":1} becomes {"a":"x"}, because the number
			// converts to null and is skipped.
			for (Map.Entry<String, Object> entry : object.entrySet()) {
				String key = null;
				V value = null;
				
				try {
					key = entry.getKey();
					value = converter.convert(entry.getValue());
				} catch (Throwable e) {
					// ignore
				}

				if (value != null) {
					ret.put(key, value);
				}
			}
		}
		
		return ret;
	}
}
