/*
 * getData returns whatever toMap builds, so every result has one map form.
 */
package android.taobao.promotion.api;

import java.util.Map;

/**
 * API 结果；子类以 toMap 给出数据
 */
public abstract class ApiResult {

	public abstract Map<String, Object> toMap();

	public Map<String, Object> getData() {
		return toMap();
	}
}
