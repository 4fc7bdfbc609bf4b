/*
 * Click listener for the update button of the optional update dialog; a click asks the task to
 * start downloading the APK.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.update.CheckUpdateTask;

class DownloadApkListener implements View.OnClickListener {
	final AppUpdateChecker.UpdateHandler callback;
	final CheckUpdateTask task;

	DownloadApkListener(AppUpdateChecker.UpdateHandler callback, CheckUpdateTask task) {
		this.callback = callback;
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.downloadApk();
	}
}
