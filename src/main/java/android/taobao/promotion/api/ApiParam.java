/*
 * Holds named input values of an API call and reads them leniently as int or boolean.
 */
package android.taobao.promotion.api;

import java.util.HashMap;
import java.util.Map;

/**
 * API 入参；取不到或无法转换时 getInt 为 0，getBoolean 为 false
 */
public class ApiParam {
	private Map<String, Object> values = new HashMap<String, Object>();

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public int getInt(String key) {
		Object value = values.get(key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		// A non-number is parsed from its trimmed text, so " 42 " gives 42 while "4.2" gives 0.
		try {
			return value == null ? 0 : Integer.parseInt(value.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean getBoolean(String key) {
		Object value = values.get(key);
		// Only a real Boolean or the exact text "true" counts; "TRUE" or "1" give false.
		return value instanceof Boolean ? (Boolean) value : value != null && "true".equals(value.toString());
	}
}
