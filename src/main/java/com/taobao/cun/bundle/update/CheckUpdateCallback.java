package com.taobao.cun.bundle.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.update.UpdateActionType;
import com.alibaba.android.update.UpdateManager;
import com.alibaba.android.update.UpdateService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.bundle.update.common.Params;
import com.taobao.cun.ui.UIHelper;

import org.json.JSONObject;

/**
 * Handles an update-check reply that arrives as a JSONObject. a(Context, Object) parses it into
 * the public fields, tells the task whether an update exists and stores the file size. If an
 * update is needed, dispatchUpdate then either starts the download service or shows a dialog.
 * parseResponse must run before dispatchUpdate, startDownloadService and showUpdateDialog, because
 * those read the fields it sets.
 */
public class CheckUpdateCallback extends Callback {
	public boolean needUpdate;
	public boolean forceUpdate;
	public String updateUrl;
	public String updateVersionName;
	public String updateHint;
	public String updateChannelUrl;
	public int fileSize;

	public CheckUpdateCallback(Task task, boolean silent, boolean autoInstall, Params params) {
		super(task, silent, autoInstall, params);
	}

	@Override
	public void a(Context context, Object object) {
		// Execution continues after this message, so a null object also fails the type check below
		// and produces a second message.
		if (context == null || null == object) {
			task.notifyMessage("请求失败");
		}
		if (!(object instanceof JSONObject)) {
			task.notifyMessage("返回类型不正确");
		} else {
			parseResponse(object);
			if (needUpdate) {
				task.notifyUpdateResult(true);
			} else {
				task.notifyUpdateResult(false);
			}

			// The size is stored as a decimal string, so 2048 becomes "2048" and a reply without
			// fileSize stores "0".
			BundlePlatform.getService(StorageService.class).getSpStorage(new StorageOption()).putString("update_update_file_size", fileSize+"");
			if (needUpdate) {
				dispatchUpdate(context);
			}
		}
	}

	@Override
	protected void parseResponse(Object object) {
		JSONObject jsonObject = (JSONObject)object;
		// Missing keys fall back to 0 for fileSize, false for both flags and an empty string for
		// the text fields.
		fileSize = jsonObject.optInt("fileSize");
		needUpdate = jsonObject.optBoolean("needUpdate", false);
		forceUpdate = jsonObject.optBoolean("forceUpdate", false);
		updateUrl = jsonObject.optString("updateUrl");
		updateChannelUrl = jsonObject.optString("updateChannelUrl");
		updateVersionName = jsonObject.optString("updateVersionName");
		updateHint = jsonObject.optString("updateHint");
	}

	protected void dispatchUpdate(final Context context) {
		// autoInstall skips every dialog. Otherwise forceUpdate selects the forced dialog, and
		// every other case shows the optional dialog whether or not silent is set.
		if (autoInstall) {
			startDownloadService(context, UpdateActionType.ACTION_DOWNLOAD_INSTALL.toString());
		} else if (forceUpdate) {
			showUpdateDialog(context, true);
		} else {
			if (silent) {
				showUpdateDialog(context, false);
			} else {
				showUpdateDialog(context, false);
			}
		}
	}

	protected void startDownloadService(Context context, String action) {
		if (context != null && !TextUtils.isEmpty(action)) {
			// the channel url takes precedence over the plain update url
			String download_url = updateUrl;
			// A null or empty channel URL leaves updateUrl in use.
			if(updateChannelUrl != null && !updateChannelUrl.isEmpty()){
				download_url = updateChannelUrl;
			}
			// The name returned by UpdateManager.a is sent as both the file name and the title
			// extra.
			String fileName = UpdateManager.a(download_url);
			Intent serviceIntent = new Intent(context, UpdateService.class);
			serviceIntent.setAction(action);
			serviceIntent.putExtra("extra_update_download_url", download_url);
			serviceIntent.putExtra("extra_update_download_file_name", fileName);
			serviceIntent.putExtra("extra_update_download_title_name", fileName);
			serviceIntent.setPackage(context.getPackageName());
			context.startService(serviceIntent);
		}
	}

	protected void showUpdateDialog(final Context context, final boolean force) {
		// Nothing is shown unless context is an Activity, because runOnUiThread is an Activity
		// method.
		if (context instanceof Activity) {
			((Activity)context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					StringBuilder title = new StringBuilder(context.getString(R.string.update_has_new_version));
					// The version is appended only when non-empty, so version 2.3.1 turns the base
					// title into title plus "V2.3.1".
					if (updateVersionName != null && !updateVersionName.isEmpty()) {
						title.append("V").append(updateVersionName);
					}
					StringBuilder content = new StringBuilder();
					if (TextUtils.isEmpty(updateHint) == false) {
						content.append(updateHint);
					}
					if (force) {
						// The forced dialog has only an update button and appears only when
						// params.cancelable is true; cancelling it calls resetService.
						if (params.cancelable) {
							UIHelper.showDialog(context, title.toString(), content.toString(), null, null,
									context.getString(R.string.update_button), new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											startDownloadService(context, UpdateActionType.ACTION_DOWNLOAD_INSTALL.toString());
										}
									}, null, null, new DialogInterface.OnCancelListener() {
										@Override
										public void onCancel(DialogInterface dialog) {
											resetService(context);
										}
									}, 3);
						}
					} else {
						// Cancel has an empty listener. setCancelable(false) stops back press and
						// outside taps from dismissing the dialog.
						if (params.cancelable) {
							Dialog dialog = UIHelper.showDialog(context, title.toString(), content.toString(),
									context.getString(R.string.update_cancel), new View.OnClickListener() {
										@Override
										public void onClick(View v) {

										}
									}, null, null, context.getString(R.string.update_button), new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											startDownloadService(context, UpdateActionType.ACTION_DOWNLOAD_INSTALL.toString());
										}
									}, 3);

							if (dialog != null) {
								dialog.setCancelable(false);
							}
						}
					}
				}
			});
		}
	}
}
