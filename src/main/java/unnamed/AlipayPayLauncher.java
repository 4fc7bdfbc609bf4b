package unnamed;

import android.app.Activity;

/**
 * 支付宝付款
 */
public interface AlipayPayLauncher {
    
	/**
	 * 拉起支付宝进行付款
	 * @param activity		触发支付调用的窗口
	 * @param payInfo		付款信息
	 * @param callback		付款回调方法
	 */
    public void pay2(Activity activity, String payInfo, final PayResultListener callback);

    /**
     * Receives status, result and memo exactly as the pay SDK reported them.
     */
    public interface PayResultListener {
        public void onSuccess(String status, String result, String memo);
        public void onFailure(String status, String result, String memo);
    }
}
