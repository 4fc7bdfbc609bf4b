/*
 * Same flow as SkuPurchaseClickListener, but sets purchase mode 1. It records the click, and with
 * a complete SKU it requests buy parameters and clears the alert flag. Without a complete SKU, it
 * shows the SKU property toast only when title bar data is present.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.bundle.detail.fragment.BizDetailSkuFragment;
import com.taobao.statistic.TBS;

public class SkuPurchaseModeClickListener implements View.OnClickListener {
	final BizDetailSkuFragment fragment;

	public SkuPurchaseModeClickListener(BizDetailSkuFragment bizDetailSkuFragment) {
		this.fragment = bizDetailSkuFragment;
	}

	@Override
	public void onClick(View v) {
		TBS.Page.buttonClicked(TbsConstants.please_purchase.name());
		if (this.fragment.skuCookie.isSkuSelected()) {
			FragmentActivity activity = this.fragment.getActivity();
			this.fragment.requestBuyParams(activity);
			this.fragment.mPurchaseMode = 1;
			this.fragment.hasShowAlert = false;
		} else if (this.fragment.skuCookie.getSkuTitleBarVO() != null)
			DialogHelper.showCenteredToast(this.fragment.getActivity(),
					SkuTextFormatter.getSkuPropValues(this.fragment.skuCookie));
	}
}
