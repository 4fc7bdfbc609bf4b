/*
 * Click listener for the cancel button of the optional update dialog. It ends the update flow on
 * the task without downloading and without notifying the home navigator.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.update.CheckUpdateTask;

class FinishUpdateClickListener implements View.OnClickListener {
	final AppUpdateChecker.UpdateHandler callback;
	final CheckUpdateTask task;

	FinishUpdateClickListener(AppUpdateChecker.UpdateHandler callback, CheckUpdateTask task) {
		this.callback = callback;
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.finishUpdate();
	}
}
