/*
 * Receives the caller's int flag and the error details of a failed request.
 */
package com.taobao.cun.bundle.foundation.network.callback;

import com.taobao.cun.bundle.foundation.network.ResponseMessage;

/**
 * 请求失败回调接口
 * 
 * 
 */
public interface ApiFailureCallback extends ApiCallback {
	public void onFailure(int flag, ResponseMessage errorMessage);

}
