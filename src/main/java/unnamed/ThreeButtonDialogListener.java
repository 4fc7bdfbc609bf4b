/*
 * Click handler for the buttons of DialogHelper.showCancelableGravityDialog: it dismisses the
 * dialog, then calls the left, middle or right listener, chosen by the clicked view's id.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class ThreeButtonDialogListener implements android.view.View.OnClickListener {

	final Dialog dialog;
	final View.OnClickListener leftListener;
	final View.OnClickListener midListener;
	final View.OnClickListener rightListener;

	ThreeButtonDialogListener(Dialog dialog,
			View.OnClickListener leftListener,
			View.OnClickListener midListener,
			View.OnClickListener rightListener) {
		super();
		this.dialog = dialog;
		this.leftListener = leftListener;
		this.midListener = midListener;
		this.rightListener = rightListener;
	}

	@Override
	public void onClick(View v) {
		// Dismissal happens before dispatch and on every click, so a null listener or an id
		// outside the three buttons only closes the dialog.
		this.dialog.dismiss();

		if (v.getId() == R.id.dialog_left_button) {
			if (this.leftListener != null) {
				this.leftListener.onClick(v);
			}

		} else if (v.getId() == R.id.dialog_mid_button) {
			if (this.midListener != null) {
				this.midListener.onClick(v);
			}

		} else if (v.getId() == R.id.dialog_right_button) {
			if (this.rightListener != null) {
				this.rightListener.onClick(v);
			}

		}
	}

}
