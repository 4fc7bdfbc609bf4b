/*
 * No-op implementation of all three API callbacks, so a subclass overrides only the ones it needs.
 * Each method here ignores its arguments and returns at once.
 */
package com.taobao.cun.bundle.foundation.network.callback;

import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;

/**
 * 可以继承该callback来满足部分需要的接口
 * 
 *
 */
public class SimpleApiCallback implements
	ApiFailureCallback, ApiPrepareCallback, ApiSuccessCallback{

	@Override
	public void onFailure(int flag, ResponseMessage errorMessage) {
		
	}

	
	@Override
	public void onSuccess(int flag, Object object, Object... extraInfos) {
		
	}

	@Override
	public void onPrepare(int flag, ApiExecutor executor) {
		
	}

}
