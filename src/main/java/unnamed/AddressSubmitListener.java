/*
 * Click handler that hands submission to the activity's address helper and passes the activity
 * itself to submit.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

public class AddressSubmitListener implements View.OnClickListener {

	final BizDetailActivity activity;

	public AddressSubmitListener(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		BizDetailActivity.getAddressHelper(activity).submit(activity);
	}
}
