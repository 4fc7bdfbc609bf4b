/*
 * Creates and shows the download progress dialog on the UI thread and stores it in the handler,
 * where the progress and dismiss runnables find it.
 */
package unnamed;

import com.taobao.cun.bundle.update.CheckUpdateTask;
import com.taobao.cun.bundle.update.R;

class ShowProgressRunnable implements Runnable {
	final AppUpdateChecker.UpdateHandler callback;
	final CheckUpdateTask task;
	/**
	 * True for a forced update; the cancel button then also reports the update as done.
	 */
	final boolean finishOnCancel;

	ShowProgressRunnable(AppUpdateChecker.UpdateHandler callback, CheckUpdateTask task, boolean finishOnCancel) {
		this.callback = callback;
		this.task = task;
		this.finishOnCancel = finishOnCancel;
	}

	@Override
	public void run() {
		// The cancel listener keeps this runnable so it can reach the task, the handler and the
		// flag.
		callback.dialog = DialogHelper.showResourceDialog(callback.activity, R.string.update_downloading_apk, 100,
				new CancelDownloadListener(this));
		callback.dialog.show();
	}
}
