/*
 * Receives the flag and the ApiExecutor just before data loads from the network.
 */
package com.taobao.cun.bundle.foundation.network.callback;

import com.taobao.cun.bundle.foundation.network.ApiExecutor;

/**
 * API开始准备从网络加载数据时，被调用的接口回调
 * 
 * 
 */
public interface ApiPrepareCallback extends ApiCallback {
	public void onPrepare(int flag, ApiExecutor executor);
}
