/*
 * Adapts Alipay PayTask completion events to the app's PayResultListener. AlipayPayLauncherImpl
 * creates one of these per payment and hands it to the PayTask. Each success or failure call then
 * forwards the status, result and memo strings unchanged.
 */
package unnamed;

import android.content.Context;

import com.alipay.android.app.pay.PayTask;

class AlipayPayCallback implements PayTask.OnPayListener {
	/**
	 * 付款回调
	 */
    final AlipayPayLauncher.PayResultListener listener;
    
    /**
     * 付款触发人
     * @see AlipayPayLauncherImpl
     */
    final AlipayPayLauncherImpl launcher;

    /**
     * 构造函数
     * @param launcher 付款触发人
     * @param callback 付款回调逻辑
     */
    AlipayPayCallback(AlipayPayLauncherImpl launcher, AlipayPayLauncher.PayResultListener callback) {
        this.launcher = launcher;
        this.listener = callback;
    }
    
	@Override
	public void onPaySuccess(Context context, String resultStatus, String resultInfo, String memo) {
        // A null listener is accepted at construction, and in that case results are dropped
        // silently.
        if (listener != null) {
        	//付款成功回调
            listener.onSuccess(resultStatus, resultInfo, memo);
        }
	}

	@Override
	public void onPayFailed(Context context, String resultStatus, String resultInfo, String memo) {
        if (listener != null) {
        	//付款失败回调
            listener.onFailure(resultStatus, resultInfo, memo);
        }
	}
}
