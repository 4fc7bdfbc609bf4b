/*
 * Dialog cancel handler that stops the network request the dialog was shown for, so cancelling the
 * dialog also ends that request.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.cun.network.BaseProxy;

public class CTRequestCancelListener implements DialogInterface.OnCancelListener {

	final CTDetailActivity activity;
	final BaseProxy.Param request;

	public CTRequestCancelListener(CTDetailActivity activity,
			BaseProxy.Param request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Only a cancel reaches here; a plain dismiss of the dialog leaves the request running.
		request.cancel();
	}
}
