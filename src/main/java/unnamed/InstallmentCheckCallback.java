/*
 * Callback run after an order adjustment that checks the installment component. When the component
 * reports itself invalid and has a non-empty warning, that warning is shown as a toast. A valid
 * component shows nothing, and so does an invalid one whose warning is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.tao.purchase.event.CheckInstallmentSubscriber;
import com.taobao.tao.purchase.utils.AdjustOrderCallback;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

public class InstallmentCheckCallback implements AdjustOrderCallback{

    final CheckInstallmentSubscriber subscriber;
    final InstallmentComponent installmentComponent;

    public InstallmentCheckCallback(CheckInstallmentSubscriber subscriber,InstallmentComponent installmentComponent){
        this.subscriber = subscriber;
        this.installmentComponent = installmentComponent;
    }

    @Override
    public void execute() {
        String warning = installmentComponent.getWarning();
        if(!installmentComponent.isValid() && !TextUtils.isEmpty(warning)) {
            PurchaseUtils.showToast(warning);
        }
    }
}
