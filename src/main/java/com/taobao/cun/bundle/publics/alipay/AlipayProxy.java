package com.taobao.cun.bundle.publics.alipay;

import android.app.Activity;

/**
 * 支付服务
 * 
 */
public interface AlipayProxy {
	/**
	 * 支付宝授权
	 * 
	 * @param activity 上下文
	 * @param authInfo 授权参数串
	 * @param callback 授权回调
	 */
	void authorize(Activity activity, String authInfo, RequestCallback callback);

	public interface RequestCallback {
		/**
		 * 授权成功
		 * 
		 * @param authCode 授权码
		 * @param appId 应用标识
		 * @param memo 结果状态信息
		 */
		public void onSuccess(String authCode, String appId, String memo);

		/**
		 * 获取授权信息失败
		 * 
		 * @param errorCode 标识
		 * @param errorMessage 错误信息
		 * @param memo 结果状态信息
		 */
		public void onFailure(String errorCode, String errorMessage, String memo);
	}
	
	/**
	 * A RequestCallback subtype, so it can be passed to authorize. onComplete is a hook in
	 * addition to success and failure.
	 */
	public interface RequestCallback2 extends RequestCallback {
		public void onComplete();
	}
}
