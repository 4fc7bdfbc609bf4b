package unnamed;

import android.app.Activity;

import com.alipay.android.app.pay.PayTask;

public class AlipayPayLauncherImpl implements AlipayPayLauncher {
    
	/**
	 * 拉起支付宝进行付款
	 * @param activity		触发支付调用的窗口
	 * @param payInfo		付款信息
	 * @param callback		付款回调方法
	 */
	@Override
	public void pay2(Activity activity, String payInfo,
			PayResultListener callback) {
        // A null callback is allowed; AlipayPayCallback then drops the outcome.
        PayTask payTask = new PayTask(activity, new AlipayPayCallback(this, callback));
        payTask.pay(payInfo);
	}

}
