/*
 * Click handler that asks BundleHub to navigate from the detail activity to the "changeaddress"
 * target, with null as the extra argument.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

public class ChangeAddressClickListener implements View.OnClickListener {

	final BizDetailActivity activity;

	public ChangeAddressClickListener(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		BundleHub.get().navigate(activity, "changeaddress", null);
	}
}
