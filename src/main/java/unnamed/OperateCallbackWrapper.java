/*
 * Wraps a request callback and forwards each result to it first, if it exists. After a failure it
 * calls handleError with the response. After a success whose data is RefundOperateData, it passes
 * that data and the stored ApiOperateData to RefundOperateHelper.dispatchRefundOperate.
 */
package unnamed;

import com.order.pojo.refundorder.operate.RefundOperateData;
import com.order.pojo.refundorder.querylist.ApiOperateData;
import com.taobao.refundorder.utils.RefundOperateHelper;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class OperateCallbackWrapper extends BaseRequestCallback {
    final BaseRequestCallback callback;
    final RefundOperateHelper helper;
    final ApiOperateData operateData;

    public OperateCallbackWrapper(final RefundOperateHelper helper , final BaseRequestCallback callback, final ApiOperateData operateData) {
        this.helper = helper;
        this.callback = callback;
        this.operateData = operateData;
    }

    @Override
    public void onOperateFailure(int taskId, MtopResponse response, Object tag, int retryCount) {
        if (callback != null) {
            callback.onOperateFailure(taskId, response, tag, retryCount);
        }

        // handleError runs even when there is no wrapped callback.
        handleError(response);
    }

    @Override
    public void onOperateSuccess(int taskId, MtopResponse response, BaseOutDo responseData, Object tag, int retryCount) {

        if (callback != null) {
            callback.onOperateSuccess(taskId, response, responseData, tag, retryCount);
        }

        // The wrapped callback has already received the response, so this check only decides
        // whether the follow-up dispatch runs.
        if (responseData == null || responseData.getData() == null
                || !(responseData.getData() instanceof RefundOperateData)) {
            return;
        }

        RefundOperateHelper.dispatchRefundOperate(helper, (RefundOperateData) responseData.getData(), operateData);
    }
}
