/*
 * An API result holding an error code and an optional message, exposed through toMap.
 */
package android.taobao.promotion.api;

import java.util.HashMap;
import java.util.Map;

/**
 * 出错的 API 结果：错误码与说明
 */
public class ErrorApiResult extends ApiResult {
	private int errorCode;
	private String errorMsg;

	public ErrorApiResult(int errorCode) {
		this(errorCode, null);
	}

	public ErrorApiResult(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("errorCode", errorCode);
		// With a null message the key is left out, so the map holds only errorCode.
		if (errorMsg != null) {
			result.put("errorMsg", errorMsg);
		}
		return result;
	}
}
