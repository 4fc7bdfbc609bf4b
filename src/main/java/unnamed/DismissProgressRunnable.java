/*
 * Dismisses the handler's progress dialog on the UI thread once the download finishes, skipping
 * the call when no dialog was ever shown.
 */
package unnamed;

class DismissProgressRunnable implements Runnable {
	final AppUpdateChecker.UpdateHandler callback;

	DismissProgressRunnable(AppUpdateChecker.UpdateHandler callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback.dialog != null) {
			callback.dialog.dismiss();
		}
	}
}
