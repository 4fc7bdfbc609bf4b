/*
 * Click handler for the three buttons of the bottom dialog built by
 * DialogHelper.showAlertButtonDialog: it dismisses the dialog, then calls the listener that
 * matches the clicked view's id.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class AlertButtonListener implements android.view.View.OnClickListener {
	final AlertDialog dialog;
	final View.OnClickListener leftListener;
	final View.OnClickListener midListener;
	final View.OnClickListener rightListener;

	AlertButtonListener(AlertDialog dialog, View.OnClickListener leftListener,
			View.OnClickListener midListener, View.OnClickListener rightListener) {
		this.dialog = dialog;
		this.leftListener = leftListener;
		this.midListener = midListener;
		this.rightListener = rightListener;
	}

	@Override
	public void onClick(View v) {
		// Dismissal comes first and happens on every click, so a listener runs once the dialog is
		// already closing. A null listener or an unknown id only closes the dialog.
		dialog.dismiss();

		if (v.getId() == R.id.dialog_left_button) {
			if (leftListener != null) {
				leftListener.onClick(v);
			}

		} else if (v.getId() == R.id.dialog_mid_button) {
			if (midListener != null) {
				midListener.onClick(v);
			}

		} else if (v.getId() == R.id.dialog_right_button) {
			if (rightListener != null) {
				rightListener.onClick(v);
			}

		}
	}
}
