/*
 * Shows a text from the update task as a long toast on the handler's activity, run through
 * runOnUiThread.
 */
package unnamed;

class ShowMessageRunnable implements Runnable {
	final AppUpdateChecker.UpdateHandler callback;
	final String message;

	ShowMessageRunnable(AppUpdateChecker.UpdateHandler callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		DialogHelper.showLongToast(callback.activity, message);
	}
}
