/*
 * Request callback for a refund list row's operate button. On success it reads RefundOperateData
 * from the response and asks the row's activity to update the module at the row's position with
 * the new status.
 */
package unnamed;

import android.text.TextUtils;

import com.order.pojo.refundorder.operate.RefundOperateData;
import com.taobao.refundorder.utils.RefundOperateHelper;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class OperateCallback extends BaseRequestCallback {
    final RefundOperateItem owner;

    OperateCallback(RefundOperateItem host) {
        owner = host;
    }

    @Override
    public void onOperateSuccess(int taskId, MtopResponse response, BaseOutDo responseData, Object tag, int retryCount) {
        // A response whose data is missing or is not RefundOperateData is dropped without any
        // update.
        if (responseData == null || responseData.getData_2() == null
                || !(responseData.getData_2() instanceof RefundOperateData)) {
            return;
        }

        RefundOperateData data = (RefundOperateData) responseData.getData_2();

        // An update happens only for a non-empty status that differs from the NONE label.
        if (!TextUtils.isEmpty(data.status)
                && (TextUtils.isEmpty(data.status) || !data.status.equals(RefundOperateHelper.UpdateUiType.NONE.getLabel()))) {
            // The row position comes from the root view's tag keyed by the button layout id.
            int positon = (Integer) owner.rootView.getTag(AppResources5.Id.refund_order_list_button_layout);
            if (data.module != null) {
                owner.activity.updateModule(data.module, positon, data.status);
            }
        }
    }

    /**
     * Failures are ignored by this callback.
     */
    @Override
    public void onOperateFailure(int taskId, MtopResponse response, Object tag, int retryCount) {
    }

}
