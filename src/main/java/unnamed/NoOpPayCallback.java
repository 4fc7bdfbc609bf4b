/*
 * Pay-result and Alipay request listener whose success and failure handlers do nothing, so the
 * payment outcome is ignored.
 */
package unnamed;

import com.taobao.cun.bundle.alipay.AlipayProxy;

final class NoOpPayCallback implements AlipayPayLauncher.PayResultListener, AlipayProxy.RequestCallback {

    @Override
    public void onSuccess(String bizName, String bizTraceId, String orderNo) {

    }

    @Override
    public void onFailure(String resultCode, String bizTraceId, String orderNo) {

    }
}
