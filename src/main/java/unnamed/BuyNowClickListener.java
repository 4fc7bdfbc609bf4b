/*
 * Handles the buy-now tap. When the SKU model and detail data are present and the detail status is
 * successful, it debounces taps, then either opens login for the item with direct-buy set, or
 * shows the SKU panel if the SKU properties are still incomplete. Failing that check shows an
 * internal-error toast.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

public class BuyNowClickListener implements View.OnClickListener {

	final BizDetailActivity activity;

	public BuyNowClickListener(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (BizDetailActivity.getSkuModel(activity) != null
				&& BizDetailActivity.getDetailData(activity) != null
				&& BizDetailActivity.getDetailData(activity).status.isSuccess()) {
			// ignore taps that come within 800 ms of the previous one
			if (SystemClock.uptimeMillis()
					- BizDetailActivity.getLastClickTime(activity) >= 800) {
				// The time is stored before branching, so a tap that only opens the SKU panel also
				// restarts the 800 ms window.
				BizDetailActivity.setLastClickTime(activity,
						SystemClock.uptimeMillis());
				if (BizDetailActivity.getSkuModel(activity).isSkuPropComplete()) {
					BizDetailActivity.setDirectBuy(activity, true);
					BizDetailActivity
							.showDialogFor(activity,
									NavHelper.openLogin(activity,
											BizDetailActivity.getDetailData(activity)
													.getItemId()));
				} else {
					// The flags here are (true, false), the reverse of the purchase button's
					// (false, true).
					BizDetailActivity.SkuPresenter.showSkuPanel(BizDetailActivity.getSkuPresenter(activity),
							true, false);
				}
			}
		} else {
			UiUtils.showResourceToast(activity,
					R.string.exception_system_internal);
		}
	}
}
