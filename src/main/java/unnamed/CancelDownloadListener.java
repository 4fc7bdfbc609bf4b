/*
 * Handles the cancel button of the download progress dialog. It cancels the task's download,
 * dismisses the dialog and, for a forced update, reports the update as done.
 */
package unnamed;

import android.view.View;

class CancelDownloadListener implements View.OnClickListener {
	final ShowProgressRunnable progress;

	CancelDownloadListener(ShowProgressRunnable progress) {
		this.progress = progress;
	}

	@Override
	public void onClick(View v) {
		progress.task.cancelDownload();
		progress.callback.dialog.dismiss();

		if (progress.finishOnCancel) {
			AppUpdateChecker.notifyUpdateDone(progress.callback.activity);
		}
	}
}
