/*
 * Runs an app update check and turns the check task's callbacks into UI on the calling activity.
 * checkUpdate creates one CheckUpdateTask per checker on first use, attaches a fresh UpdateHandler
 * on every call, and starts a check only when none is running. The handler posts its UI work
 * through runOnUiThread as small Runnable objects, which read and write its shared dialog field.
 * The update dialog's buttons then tell the task to download or to finish. When the download ends,
 * the progress dialog is dismissed and the APK is handed to the package installer; a forced update
 * then tells the home navigator the update is done.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taobao.cun.bundle.update.CheckUpdateTask;

import java.io.File;
import java.text.DecimalFormat;
import com.taobao.cun.bundle.update.R;

public class AppUpdateChecker implements UpdateChecker {

	/**
	 * Created on the first checkUpdate call and reused afterwards, so a check that is still
	 * running keeps its state across calls.
	 */
	private CheckUpdateTask updateTask;

	AppUpdateChecker() {
	}

	@Override
	public void checkUpdate(Activity activity, boolean verbose) {
		if (updateTask == null) {
			// The task is kept in a field across calls, so it gets the application context rather
			// than the activity.
			updateTask = new CheckUpdateTask(activity.getApplicationContext());
		}
		// The callback is replaced even while a check is running, so results of an ongoing check
		// go to the newest activity and verbose flag.
		updateTask.setCallback(new UpdateHandler(activity, verbose));
		if (!updateTask.isChecking()) {
			updateTask.checkUpdate();
		}
	}

	/**
	 * If HomeNavigator is not registered, nothing happens. ServiceBundle.init must have run before
	 * this is called.
	 */
	static void notifyUpdateDone(Activity activity) {
		HomeNavigator service = ServiceBundle.getInstance().getService(HomeNavigator.class);
		if (service != null) {
			service.onUpdateDone(activity);
		}
	}

	static class UpdateHandler implements CheckUpdateTask.UpdateCallback {

		/**
		 * Progress dialog set by ShowProgressRunnable and read by the progress and dismiss
		 * runnables. It stays null until a download starts.
		 */
		DownloadProgressDialog dialog;
		Activity activity;
		/**
		 * When false, the already-latest message from showLatestDialog is dropped.
		 */
		private boolean showErrors;
		public UpdateHandler(Activity activity, boolean verbose) {
			this.activity = activity;
			this.showErrors = verbose;
		}

		@Override
		public void showUpdateDialog2(boolean force, String versionName, String descr, int fileSize, CheckUpdateTask task) {
			activity.runOnUiThread(new ShowUpdateRunnable(this, force, versionName, descr, fileSize, task));
		}

		@Override
		public void startDownload(CheckUpdateTask task, boolean forceUpdate) {
			activity.runOnUiThread(new ShowProgressRunnable(this, task, forceUpdate));
		}

		@Override
		public void showToast2(String text) {
			activity.runOnUiThread(new ShowMessageRunnable(this, text));
		}

		@Override
		public void showLatestDialog(String descr) {
			if (showErrors) {
				activity.runOnUiThread(new ShowErrorRunnable(this, descr));
			}
		}

		@Override
		public void updateProgress(int progress) {
			activity.runOnUiThread(new UpdateProgressRunnable(this, progress));
		}

		@Override
		public void onDownloadFinished(File file, boolean forceUpdate) {
			activity.runOnUiThread(new DismissProgressRunnable(this));

			// installApk runs on the calling thread, not through runOnUiThread.
			installApk(file, forceUpdate);
		}

		private void installApk(File file, boolean forceUpdate) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + file.toString()),
					"application/vnd.android.package-archive");
			activity.startActivity(intent);
			// Only a forced update reports completion here; an optional update just opens the
			// installer.
			if (forceUpdate) {
				notifyUpdateDone(activity);
			}
		}

		public void showUpdateDialog3(Context ctx, boolean forceUpdate, String version, String descr, int fileSize,
				CheckUpdateTask task) {
			String title = ctx.getString(R.string.update_has_new_version) + " V" + version;

			StringBuilder builder = new StringBuilder();
			// With a description, the size line is added only for a positive size. With no
			// description, a generic install confirmation replaces both.
			if (!StringUtils2.isEmpty(descr)) {
				builder.append(descr);
				if (fileSize > 0) {
					builder.append("\n");
					builder.append(ctx.getString(R.string.update_apk_file_size));
					builder.append(formatSize(fileSize));
				}
			} else {
				builder.append(ctx.getString(R.string.update_confirm_install));
			}

			// A forced update offers only the update button, and cancelling that dialog finishes
			// the task and notifies the home navigator. The optional dialog has both cancel and
			// update buttons.
			if (forceUpdate) {
				DialogHelper.showCancelableGravityDialog(
						ctx, 
						title, 
						builder.toString(), null, null,
						ctx.getString(R.string.update_button), new ConfirmDownloadListener(this, task), 
						null, null,
						new FinishUpdateOnCancelListener(this, task), 3);
			} else {
				Dialog dialog = DialogHelper.showGravityDialog(ctx, 
						title,
						builder.toString(), 
						ctx.getString(R.string.cancel),
						new FinishUpdateClickListener(this, task),
						null, null,
						ctx.getString(R.string.update_button), 
						new DownloadApkListener(this, task),
						3);
				if (dialog != null) {
					dialog.setCancelable(false); // 需要点击取消或者更新
				}
			}
		}

		/**
		 * Converts bytes to megabytes with two decimals: 5,242,880 bytes gives 5.00MB, and
		 * 1,500,000 bytes gives 1.43MB.
		 */
		public String formatSize(int sizeInByte) {
			float sizeInMB = sizeInByte / 1024f / 1024f;
			return new DecimalFormat("0.00").format(sizeInMB) + "MB";
		}
	}
}
