/*
 * Click listener that dismisses the DownloadProgressDialog it holds; showResourceDialog uses it
 * when no cancel listener is given.
 */
package unnamed;

import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener {
	final DownloadProgressDialog dialog;

	DismissClickListener(DownloadProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
