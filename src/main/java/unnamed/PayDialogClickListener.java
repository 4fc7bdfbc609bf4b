/*
 * Positive-button listener for the pay reason dialog. It starts payment with the stored activity
 * and pay data, then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.order.pojo.orderlist.dopay.DoPayData;

final class PayDialogClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final DoPayData payData;

    PayDialogClickListener(Activity activity, DoPayData payData) {
        this.activity = activity;
        this.payData = payData;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        PayHelper.startPay(this.activity, payData);
        dialog.dismiss();
    }
}
