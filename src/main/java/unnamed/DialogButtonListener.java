/*
 * Click handler for the buttons of DialogHelper.showCancelableThreeButtonDialog: it dismisses the
 * dialog, then forwards the click to the left, middle or right listener, chosen by the view's id.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DialogButtonListener implements android.view.View.OnClickListener {
	final Dialog dialog;
	final View.OnClickListener leftListener;
	final View.OnClickListener midListener;
	final View.OnClickListener rightListener;

	DialogButtonListener(Dialog dialog, View.OnClickListener leftListener,
                         View.OnClickListener midListener, View.OnClickListener rightListener) {
		this.dialog = dialog;
		this.leftListener = leftListener;
		this.midListener = midListener;
		this.rightListener = rightListener;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before any listener runs, so a listener may open another dialog.
		// A null listener or any other id just closes this one.
		this.dialog.dismiss();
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
