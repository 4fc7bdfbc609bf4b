package com.taobao.cun.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Loading dialog shown while a request runs; cancelling it cancels whatever the current cancel
 * listener is bound to.
 */
public class NetworkProgressDialog extends ProgressDialog {

	public NetworkProgressDialog(Context context) {
		super(context);
	}

	/**
	 * Rebinds a dialog that is already showing to another request.
	 */
	public void setCancelListener(DialogInterface.OnCancelListener listener) {
		setOnCancelListener(listener);
	}
}
