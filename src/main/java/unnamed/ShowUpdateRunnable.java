/*
 * Captures the update details from the check task's callback so the update dialog can be built
 * later on the UI thread. The dialog is built by UpdateHandler.showUpdateDialog3, with the
 * handler's activity as the context.
 */
package unnamed;

import com.taobao.cun.bundle.update.CheckUpdateTask;

class ShowUpdateRunnable implements Runnable {
	final AppUpdateChecker.UpdateHandler callback;
	final boolean forceUpdate;
	final String version;
	final String descr;
	final int fileSize;
	final CheckUpdateTask task;

	ShowUpdateRunnable(AppUpdateChecker.UpdateHandler callback, boolean forceUpdate, String version, String descr, int fileSize,
			CheckUpdateTask task) {
		this.callback = callback;
		this.forceUpdate = forceUpdate;
		this.version = version;
		this.descr = descr;
		this.fileSize = fileSize;
		this.task = task;
	}

	@Override
	public void run() {
		callback.showUpdateDialog3(callback.activity, forceUpdate, version, descr, fileSize, task);
	}
}
