/*
 * Dialog cancel handler that passes the cancellation to the activity's onDialogCancel; dismissing
 * the dialog without cancelling does not trigger it.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

public class DetailDismissListener implements DialogInterface.OnCancelListener  {
	final BizDetailActivity activity;

	public DetailDismissListener(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		BizDetailActivity.onDialogCancel(activity);
	}

}
