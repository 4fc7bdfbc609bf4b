/*
 * Switches the review list to the tab whose view was clicked, working through the fragment's
 * accessor methods. It reads the current type, maps the clicked view id to "A", "1", "0" or "-1",
 * and stores it. If the type has no page loaded yet, the listener requests reviews and shows a
 * loading dialog tied to that request; otherwise it just redraws the cached list.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.detail.fragment.BizItemRateFragment;
import com.taobao.cun.network.BaseProxy;

public class RateTypeClickListener implements View.OnClickListener {
	final BizItemRateFragment fragment;

	public RateTypeClickListener(BizItemRateFragment bizItemRateFragment) {
		this.fragment = bizItemRateFragment;
	}

	@Override
	public void onClick(View v) {
		String oldRateType = BizItemRateFragment.access$000(this.fragment);
		int id = v.getId();
		// An id that matches no tab leaves the type unchanged, so the check below stops the
		// listener from doing anything.
		if (id == ResourceIds.IdRes.all_rate) {
			BizItemRateFragment.access$002(this.fragment, "A");
		} else if (id == ResourceIds.IdRes.good_rate) {
			BizItemRateFragment.access$002(this.fragment, "1");
		} else if (id == ResourceIds.IdRes.normal_rate) {
			BizItemRateFragment.access$002(this.fragment, "0");
		} else if (id == ResourceIds.IdRes.bad_rate) {
			BizItemRateFragment.access$002(this.fragment, "-1");
		}
		// Clicking the tab that is already selected does nothing.
		if (!oldRateType.equals(BizItemRateFragment.access$000(this.fragment)))
			if (BizItemRateFragment.access$100(this.fragment).getCurrentPage(BizItemRateFragment.access$000(this.fragment)) == 0) {
				BaseProxy.Param task = BizItemRateFragment.access$300(this.fragment)
						.requestRates(BizItemRateFragment.access$200(this.fragment).obtainMessage(1),
								BizItemRateFragment.access$000(this.fragment));
				BizItemRateFragment.access$402(
						this.fragment,
						DialogHelper.showLoadingDialog(this.fragment.getActivity(),
								task));
			} else {
				BizItemRateFragment.access$500(this.fragment).notifyDataSetChanged();
			}
	}
}
