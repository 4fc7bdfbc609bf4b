/*
 * Receives the flag, the result object and any extra values.
 */
package com.taobao.cun.bundle.foundation.network.callback;

/**
 * 请求API成功时执行的回调
 * 
 * 
 */
public interface ApiSuccessCallback extends ApiCallback {
	public void onSuccess(int flag, Object object, Object... extraInfos);
}
