/*
 * Click handler that starts whatever Intent the activity's address helper builds for navigation,
 * so the helper alone decides the destination.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

public class NavigateClickListener implements View.OnClickListener {

	final BizDetailActivity activity;

	public NavigateClickListener(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.startActivity(BizDetailActivity.getAddressHelper(activity)
				.getNavigateIntent());
	}
}
