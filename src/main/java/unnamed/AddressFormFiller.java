/*
 * Click handler that copies the address helper's current state into the activity's address info:
 * whether an address exists, the user name, and whether a mobile number is present.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

public class AddressFormFiller implements View.OnClickListener {

	final BizDetailActivity activity;

	public AddressFormFiller(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		BizDetailActivity.getAddressInfo(activity)
				.setHasAddress(
						BizDetailActivity.getAddressHelper(activity)
								.hasAddress());
		BizDetailActivity.getAddressInfo(activity)
				.setUserName(
						BizDetailActivity.getAddressHelper(activity)
								.getUserName());
		// Only a flag is stored for the mobile number, not the number itself.
		BizDetailActivity.getAddressInfo(activity).setHasMobile(
				!StringUtils2.isEmpty(BizDetailActivity
						.getAddressHelper(activity).getMobile()));
	}
}
