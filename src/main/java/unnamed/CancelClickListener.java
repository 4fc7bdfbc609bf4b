/*
 * Dialog click listener for the cancel choice: it reports onSuccess to the refund callback if one
 * was given, and sends no request.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.refundorder.utils.RefundOperateHelper;

public class CancelClickListener implements DialogInterface.OnClickListener {
    final RefundOperateHelper.RefundOperateCallback cancelCallback;
    final RefundOperateHelper helper;

    public CancelClickListener(final RefundOperateHelper helper, final RefundOperateHelper.RefundOperateCallback cancelCallback) {
        this.helper = helper;
        this.cancelCallback = cancelCallback;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null callback is allowed and turns the click into a no-op.
        if (cancelCallback != null) {
            cancelCallback.onSuccess();
        }
    }
}
