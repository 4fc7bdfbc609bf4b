package com.taobao.cun.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.taobao.cun.CunAppActivitiesManager;

/**
 * One loading dialog at a time, shown over the activity on top of the stack. Used where no
 * activity is at hand, such as the bundle framework's UI bridge.
 */
public class ProgressHelper {

	private static ProgressDialog progress;

	public static Activity getCurrentActivity() {
		return CunAppActivitiesManager.getTopActivity();
	}

	public static void showProgress(String message) {
		show(message, false, null);
	}

	public static void showCancelableProgress(String message, DialogInterface.OnCancelListener cancelListener) {
		show(message, true, cancelListener);
	}

	/**
	 * The previous dialog is closed first, so a new message never stacks a second dialog.
	 */
	private static void show(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		dismissProgress();
		Activity activity = getCurrentActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		progress = UIHelper.createProgressDialog(activity, "", message, cancelable, cancelListener);
		try {
			progress.show();
		} catch (Exception e) {
			progress = null;
		}
	}

	public static void dismissProgress() {
		UIHelper.closeProgressDialog(progress);
		progress = null;
	}
}
