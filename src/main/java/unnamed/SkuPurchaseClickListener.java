/*
 * Handles the purchase button. It first records the click for statistics. If a SKU is fully
 * selected, it requests buy parameters, sets purchase mode 2 and clears the alert flag. Otherwise,
 * if title bar data exists, it shows a centered toast with the SKU property text.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.bundle.detail.fragment.BizDetailSkuFragment;
import com.taobao.statistic.TBS;

public class SkuPurchaseClickListener implements View.OnClickListener {
	final BizDetailSkuFragment fragment;

	public SkuPurchaseClickListener(BizDetailSkuFragment bizDetailSkuFragment) {
		this.fragment = bizDetailSkuFragment;
	}

	@Override
	public void onClick(View v) {
		TBS.Page.buttonClicked(TbsConstants.please_purchase.name());
		if (fragment.skuCookie.isSkuSelected()) {
			FragmentActivity activity = fragment.getActivity();
			fragment.requestBuyParams(activity);
			// SkuPurchaseModeClickListener follows the same path but sets mode 1, so this value is
			// the only difference between the two buttons.
			fragment.mPurchaseMode = 2;
			fragment.hasShowAlert = false;
		} else if (fragment.skuCookie.getSkuTitleBarVO() != null) {
			DialogHelper.showCenteredToast(fragment.getActivity(),
					SkuTextFormatter.getSkuPropValues(fragment.skuCookie));
		}
	}
}
