/*
 * Shows the already-latest message as a long toast on the handler's activity; it is posted only
 * when the check was verbose.
 */
package unnamed;

class ShowErrorRunnable implements Runnable {
	final AppUpdateChecker.UpdateHandler callback;
	final String message;

	ShowErrorRunnable(AppUpdateChecker.UpdateHandler callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		DialogHelper.showLongToast(callback.activity, message);
	}
}
