package com.taobao.cun.bundle.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.anynetwork.core.ANResponse;
import com.alibaba.android.update.UpdateActionType;
import com.alibaba.android.update.UpdateManager;
import com.alibaba.android.update.UpdateService;
import com.alibaba.android.update4mtl.UpdatePriority;
import com.alibaba.android.update4mtl.Utils;
import com.alibaba.android.update4mtl.data.ResponseData;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.common.ExitMessage;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.bundle.update.common.Params;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.FileUtils;
import com.taobao.cun.util.IoUtil;
import com.taobao.cun.util.StringUtil;

import java.io.File;

/**
 * Handles an update-check reply that arrives as an ANResponse. a(Context, Object) first builds an
 * error message. With no error it parses the reply with Utils.a, and otherwise it loads the copy
 * saved in updateApiFile. When data.a is false, the cache is deleted and the task is told there is
 * no update. Otherwise a fresh reply is written to the cache, parseResponse fills the fields and
 * dispatchUpdate uses autoInstall, priority and silent to start a download or show a dialog.
 * Dialogs are posted through ThreadPool, and the forced dialog sends exit messages to the
 * platform.
 */
public class CheckUpdateCallbackMtl extends Callback {

    protected String priority;

    protected String fileSize;

    protected String versionName;

    protected String apkMd5;

    protected String downloadUrl;

    protected String updateHint;

    /**
     * Set by the forced dialog's update button; its cancel listener reads this flag to choose
     * which exit message to send.
     */
    protected boolean downloadStarted;

    /**
     * Holds the raw bytes of the last fresh reply whose data.a was true; it is read when the
     * current reply has an error.
     */
    protected File updateApiFile = FileUtils.getInternalFile("_update", "update_api.json");

    public CheckUpdateCallbackMtl(Task task, boolean silent, boolean autoInstall, Params params) {
        super(task, silent, autoInstall, params);
    }

    @Override
    public void a(Context context, Object object) {
        // Later checks overwrite earlier ones. A null object first gets the request-failed text
        // and then ends with the wrong-type text.
        String m_Error = "";
        if (context == null || null == object) {
            m_Error = "请求失败或返回数据为空";
        }
        if (!(object instanceof ANResponse)) {
            m_Error = "返回类型不正确";
        }

        ANResponse anResponse = object instanceof ANResponse ? (ANResponse)object : null;
        
        // When anResponse.a() is false, the network-error string becomes the message. A silent
        // check also shows it as a long toast, and a non-silent one only records it.
        if (anResponse != null && !anResponse.a()) {
        	if (silent)
        	{
        		 m_Error = context.getString(R.string.update_network_error);
        		 UIHelper.showLongToast(context, context.getString(R.string.update_network_error));
        	}
        	else if (context != null)
        	{
        		 m_Error = context.getString(R.string.update_network_error);
        	}
		} 
        
		// on any error fall back to the last cached response
		ResponseData data = null;
		// An empty message is only possible when the object was an ANResponse, so anResponse is
		// non-null here.
		if (StringUtil.isEmptyOrWhitespace(m_Error)) {
			data = Utils.a(anResponse.b());
		} else {
			data = this.loadCachedData();
		}

        // If a fresh reply parses to null, the message passed on is the empty string.
        if (data == null) {
            task.notifyMessage(m_Error);
        } else if (!data.a) {
            this.deleteCache();
            task.notifyUpdateResult(false);
        } else {
        	// Only a fresh, error-free reply is written; data loaded from the cache is not written
        	// back.
        	if (anResponse != null && StringUtil.isEmptyOrWhitespace(m_Error)) {
        		this.cacheResponse(anResponse.b());
        	}
            task.notifyUpdateResult(true);
            // This runs before the storage write and dispatchUpdate because both read fileSize and
            // the other fields it sets.
            parseResponse(data);
            BundlePlatform.getService(StorageService.class).getSpStorage(new StorageOption()).putString("update_update_file_size", fileSize);
            dispatchUpdate(context);
        }
    }
    
    private void cacheResponse(byte[] responseData) {
		if (responseData != null && responseData.length > 0) {
			IoUtil.writeBytes(this.updateApiFile, responseData);
		}
	}
    
    private ResponseData loadCachedData() {
    	ResponseData data = null;
    	if (this.updateApiFile != null && this.updateApiFile.exists()) {
    		byte[] bytes = IoUtil.readFileBytes(this.updateApiFile);

    		if (bytes != null && bytes.length != 0) {
    			data = Utils.a(bytes);
    		}
    	}

    	return data;
    }
    
    private void deleteCache() {
    	this.updateApiFile.delete();
    }

    @Override
    protected void parseResponse(Object object) {
        ResponseData data = (ResponseData) object;
        priority = data.b.d;
        apkMd5 = data.b.g;
        downloadUrl = data.b.f;
        fileSize = data.b.b; 
        versionName = data.b.c;
        updateHint = data.b.e;
    }

    protected void dispatchUpdate(final Context context) {
        // autoInstall downloads with no dialog. A priority equal to FORCE_TYPE.a() shows the
        // forced dialog. Otherwise a silent check always shows the optional dialog, and a
        // non-silent one shows it only for PRI_NORMAL_TYPE and shows nothing for any other
        // priority.
        if (autoInstall) {
            startDownloadService(context, UpdateActionType.ACTION_DOWNLOAD_INSTALL.toString());
        } else if (TextUtils.equals(UpdatePriority.FORCE_TYPE.a(), priority)) {
            showUpdateDialog(context, true);
        } else {
            if (silent) {
                showUpdateDialog(context, false);
            } else if (TextUtils.equals(UpdatePriority.PRI_NORMAL_TYPE.a(), priority)) {
                showUpdateDialog(context, false);
            }
        }
    }

    protected void startDownloadService(Context context, String action) {
        // Unlike CheckUpdateCallback, this adds apkMd5 with the md5 switch extra set to true and
        // uses downloadUrl with no channel fallback.
        if (context != null && !TextUtils.isEmpty(action)) {
            String fileName = UpdateManager.a(downloadUrl);
            Intent serviceIntent = new Intent(context, UpdateService.class);
            serviceIntent.setAction(action);
            serviceIntent.putExtra("extra_update_download_url", downloadUrl);
            serviceIntent.putExtra("extra_update_apk_md5", apkMd5);
            serviceIntent.putExtra("extra_md5_is_switch_on", true); 
            serviceIntent.putExtra("extra_update_download_file_name", fileName); 
            serviceIntent.putExtra("extra_update_download_title_name", fileName);
            serviceIntent.setPackage(context.getPackageName());
            context.startService(serviceIntent);
        }
    }

    protected void showUpdateDialog(final Context context, final boolean force) {
    	// Posting through ThreadPool means any Context works here, not only an Activity.
    	ThreadPool.getInstance().runOnMainThread(new Runnable() {
    		@Override
    		public void run() {
    			StringBuilder mUpdateTitle = new StringBuilder(context.getString(R.string.update_has_new_version));
					// Only null is filtered out, so an empty versionName still appends a bare "V".
					if (versionName!=null) {
						mUpdateTitle.append("V").append(versionName);
				}
					StringBuilder mUpdateContent = new StringBuilder();
					if (updateHint != null) {
						mUpdateContent.append(updateHint);
					}

					if (force) {
						// When params.cancelable is false, no dialog is shown; the title and
						// content are sent as an UpdateMessage through the platform.
						if (params.cancelable) {
							UIHelper.createCustomerDialog(
									context,
									mUpdateTitle.toString(),
									mUpdateContent.toString(),
									null,
									null,
									context.getString(R.string.update_button),
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// This is set before anything else, so a later cancel
											// sends finish_all_activity instead of exit_process.
											downloadStarted = true;
											startDownloadService(context,
													UpdateActionType.ACTION_DOWNLOAD_INSTALL.toString());
											BundlePlatform.sendMessage(new ExitMessage("finish_all_activity"));
											UIHelper.showImageTextToast(context, R.drawable.toast_info,
													"后台开始下载更新");
										}
									}, null, null, new DialogInterface.OnCancelListener() {
										@Override
										public void onCancel(DialogInterface dialog) {

											// Cancelling before any download started sends
											// exit_process; cancelling after one started sends
											// finish_all_activity.
											if (downloadStarted)
												BundlePlatform.sendMessage(new ExitMessage(
														"finish_all_activity"));
											else
												BundlePlatform.sendMessage(new ExitMessage(
														"exit_process"));
										}
									}, 3, false, false);

						} else {
							BundlePlatform.sendMessage(new UpdateMessage(mUpdateTitle.toString(), mUpdateContent
									.toString()));
						}
					} else {
						// When params.cancelable is true, cancel does nothing and the dialog
						// cannot be dismissed by back press; otherwise an UpdateMessage is sent
						// instead.
						if (params.cancelable) {
							Dialog dialog = UIHelper.showDialog(context, mUpdateTitle.toString(), mUpdateContent.toString(),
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
						} else {
							BundlePlatform.sendMessage(new UpdateMessage(mUpdateTitle.toString(), mUpdateContent
									.toString()));
						}
					}
				}
    		});
    }
}
