/*
 * Back-button handler: it finishes the activity when the activity says it should finish on back,
 * and otherwise asks the BundleRequester service to launch with an spm query built from the
 * activity's spm.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

public class BackClickListener2 implements View.OnClickListener {

	final BizDetailActivity activity;

	public BackClickListener2(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (BizDetailActivity.shouldFinishOnBack(activity)) {
			activity.finish();
		} else {
			BundleRequester browser = BundleHub.get()
					.getService(BundleRequester.class);
			// If the service is not registered, the tap does nothing.
			if (browser != null) {
				browser.launch(activity,
						"spm=" + BizDetailActivity.getSpm(activity));
			}
		}
	}
}
