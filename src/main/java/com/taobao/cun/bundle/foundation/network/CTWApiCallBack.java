/*
 * Typed callback for a request: it receives the executor before sending, then either a parsed
 * result or a failure code and message.
 */
package com.taobao.cun.bundle.foundation.network;

public interface CTWApiCallBack<T> {

	void onPrepare(ApiExecutor executor);
	
	void onSuccess(T result);

	void onFailure(String code, String msg);
}
