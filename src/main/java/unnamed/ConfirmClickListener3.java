/*
 * Dialog click listener for the confirm choice. It first reports onFailure to the optional refund
 * callback, then passes the helper, the operation data and the request callback to
 * RefundOperateHelper.dispatchRequest.
 */
package unnamed;

import android.content.DialogInterface;

import com.order.pojo.refundorder.querylist.ApiOperateData;
import com.taobao.refundorder.utils.RefundOperateHelper;

public class ConfirmClickListener3 implements DialogInterface.OnClickListener {
    final ApiOperateData operateData;
    final RefundOperateHelper.RefundOperateCallback confirmCallback;
    final RefundOperateHelper helper;
    final BaseRequestCallback requestCallback;

    public ConfirmClickListener3(final RefundOperateHelper helper, final RefundOperateHelper.RefundOperateCallback confirmCallback, final ApiOperateData operateData, final BaseRequestCallback requestCallback) {
        this.helper = helper;
        this.confirmCallback = confirmCallback;
        this.operateData = operateData;
        this.requestCallback = requestCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (confirmCallback != null) {
            confirmCallback.onFailure();
        }
        // The dispatch runs whether or not a refund callback was given, so every confirm click
        // sends the request.
        RefundOperateHelper.dispatchRequest(helper, operateData, requestCallback);
    }
}
