/*
 * Declares the payment contract. pay2 hands an order string to the payment SDK and reports back
 * through RequestCallback, and RequestCallback2 adds a hook fired when a sign reply arrives.
 */
package com.taobao.cun.bundle.alipay;

import android.app.Activity;

public interface AlipayProxy {
	
	public interface RequestCallback {
		public void onSuccess(String status, String memo, String result);
		public void onFailure(String status, String memo, String result);
	}
	
	void pay2(Activity activity, String orderInfo, final RequestCallback callback);
	
	public interface RequestCallback2 extends RequestCallback {
		public void onSignReady();
	}
	
}
