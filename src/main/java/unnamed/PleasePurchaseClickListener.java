/*
 * Purchase button handler. It logs the click and, when the detail data is successful, debounces
 * taps, then either starts the purchase with direct-buy cleared or opens the SKU panel. It starts
 * the purchase only when the SKU model exists and its properties are complete. If the detail check
 * fails, it shows an internal-error toast.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.bundle.detail.activity.BizDetailActivity;
import com.taobao.statistic.TBS;

public class PleasePurchaseClickListener implements View.OnClickListener {

	final BizDetailActivity activity;

	public PleasePurchaseClickListener(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		TBS.Page.buttonClicked(TbsConstants.please_purchase.name());
		if (BizDetailActivity.getDetailData(activity) != null
				&& BizDetailActivity.getDetailData(activity).status.isSuccess()) {
			// ignore taps that come within 800 ms of the previous one
			if (SystemClock.uptimeMillis()
					- BizDetailActivity.getLastClickTime(activity) >= 800) {
				BizDetailActivity.setLastClickTime(activity,
						SystemClock.uptimeMillis());
				// Unlike the buy-now handler, a missing SKU model here leads to the SKU panel
				// rather than the error toast.
				if (BizDetailActivity.getSkuModel(activity) != null
						&& BizDetailActivity.getSkuModel(activity)
								.isSkuPropComplete()) {
					BizDetailActivity.setDirectBuy(activity, false);
					BizDetailActivity.startPurchase(activity);
				} else {
					BizDetailActivity.SkuPresenter.showSkuPanel(BizDetailActivity.getSkuPresenter(activity),
							false, true);
				}
			}
		} else {
			UiUtils.showResourceToast(activity,
					R.string.exception_system_internal);
		}
	}
}
