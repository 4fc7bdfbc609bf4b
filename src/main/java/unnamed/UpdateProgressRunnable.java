/*
 * Pushes one download progress value into the handler's progress dialog on the UI thread. A value
 * that arrives before the dialog exists is dropped.
 */
package unnamed;

class UpdateProgressRunnable implements Runnable {
	final AppUpdateChecker.UpdateHandler callback;
	final int progress;

	UpdateProgressRunnable(AppUpdateChecker.UpdateHandler callback, int progress) {
		this.callback = callback;
		this.progress = progress;
	}

	@Override
	public void run() {
		if (callback.dialog != null) {
			callback.dialog.updateProgress(progress);
		}
	}
}
