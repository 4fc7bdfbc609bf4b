/*
 * Cancel listener for the forced-update dialog. Cancelling ends the update on the task and then
 * tells the home navigator, through AppUpdateChecker.notifyUpdateDone, that the update is done.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.cun.bundle.update.CheckUpdateTask;

class FinishUpdateOnCancelListener implements DialogInterface.OnCancelListener {
	final AppUpdateChecker.UpdateHandler callback;
	final CheckUpdateTask task;

	FinishUpdateOnCancelListener(AppUpdateChecker.UpdateHandler callback, CheckUpdateTask task) {
		this.callback = callback;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.finishUpdate();
		AppUpdateChecker.notifyUpdateDone(callback.activity);
	}
}
