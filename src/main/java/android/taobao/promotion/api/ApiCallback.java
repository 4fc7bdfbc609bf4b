/*
 * Receives the outcome of an API call, whether data or an error result.
 */
package android.taobao.promotion.api;

/**
 * API 结果回调
 */
public interface ApiCallback {
	void onResult(ApiResult apiResult);
}
