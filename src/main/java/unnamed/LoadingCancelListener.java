/*
 * Cancel handler used by showLoadingDialog: it calls cancel() on the load callback when one was
 * given, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.cun.network.BaseProxy;

final class LoadingCancelListener implements DialogInterface.OnCancelListener {
	final BaseProxy.Param callback;

	LoadingCancelListener(BaseProxy.Param callback) {
		this.callback = callback;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (callback != null) {
			callback.cancel();
		}
		dialog.dismiss();
	}
}
