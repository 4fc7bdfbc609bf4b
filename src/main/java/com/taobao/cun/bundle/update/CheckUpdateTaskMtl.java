/*
 * Configures Update4MTL once, at construction. It builds an app key, picks an environment number
 * from the app stage, and wires either the default downloader or a custom one. The custom path
 * also registers a connectivity receiver, prepares a notification builder and binds UpdateService.
 * The service's progress listener turns each progress value into one notification and updates the
 * running flag. doCheck routes results to CheckUpdateCallbackMtl. cancel unbinds the service,
 * detaches the listener and unregisters the receiver.
 */
package com.taobao.cun.bundle.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alibaba.android.anynetwork.plugin.allinone.AllInOneANService;
import com.alibaba.android.common.ServiceProxyBase;
import com.alibaba.android.update.OnProgressListener;
import com.alibaba.android.update.UpdateService;
import com.alibaba.android.update4mtl.Update4MTL;
import com.alibaba.android.update4mtl.Utils;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.update.common.Params;
import com.taobao.cun.bundle.update.proxy.CustomizedUpdateServiceProxy;
import com.taobao.cun.bundle.update.recriver.NetworkStateReceiver;

public class CheckUpdateTaskMtl extends Task {
	
	private final Context context;
    private UpdateService updateService;
    /**
     * Set from the bindService result and again in onServiceConnected; cleared only by
     * unbindUpdateService.
     */
    private boolean bound = false;
    /**
     * Created only on the custom-downloader path; on the default path it stays null and bound
     * stays false, so unbinding is skipped.
     */
    private ServiceConnection serviceConnection;
    /**
     * Null on the default path and after cancel, which lets cancel run twice without unregistering
     * twice.
     */
    private NetworkStateReceiver networkReceiver;
    private NotificationManager notificationManager;
    private Notification.Builder notificationBuilder;
    private Params params;

	public CheckUpdateTaskMtl(Activity activity, Params params) {
		context = activity.getApplicationContext();
		this.params = params;
		initUpdate();
	}

	private void initUpdate() {
		String group = params.message;
		// Example: unique key "K", group "g" and Utils value "v" give "K@g_android_v"; a null
		// group becomes the text "null" in the key.
		String appKey = CunAppContext.getUniqueKey() + "@" + group + "_android_"
                + Utils.a(context);
		
		// Production stays 0. Otherwise non-production is tested first and gets 2, prerelease gets
		// 1, and a stage matching neither stays 0.
		int appEnv = 0;
		if (!CunAppContext.isProductionStage()) {
			if (CunAppContext.isNonProductionStage()) {
				appEnv = 2;
			} else if (CunAppContext.isPrereleaseStage()) {
				appEnv = 1;
			}
		}
		
		Update4MTL.a().a(context, group, appKey, appEnv, "AllInOne",
                new AllInOneANService(context));
		
		if (params.enabled) {
			startDefaultDownloader();
		} else {
			startCustomDownloader();
		}
	}
	
	private void startDefaultDownloader() {
		String path = getApkPath(context);
		Update4MTL.a().a(context, path).a(context, (ServiceProxyBase) null);
	}
	
	private void startCustomDownloader() {
		String path = getApkPath(context);
		Update4MTL.a().a(context, path).a(context, new CustomizedUpdateServiceProxy(context));
		
		// The receiver and notification objects are set up before binding, so the progress
		// listener, which can fire only after connection, finds them non-null.
		registerNetworkReceiver();
		initNotification();
		createServiceConnection();
		bindUpdateService();
	}
	
	private void initNotification() {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationBuilder = new Notification.Builder(context);
		// Auto-cancel removes the notification when tapped, and not being ongoing lets the user
		// swipe it away.
		notificationBuilder.setAutoCancel(true).setOngoing(false);
	}
	
	private void registerNetworkReceiver() {
		// 注册系统网络广播接收器
		networkReceiver = new NetworkStateReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		context.registerReceiver(networkReceiver, filter);
	}
	
	private void createServiceConnection() {
		serviceConnection = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName className) {
				updateService = null;
			}

			@Override
			public void onServiceConnected(ComponentName className, IBinder service) {
				// This expects the binder to be UpdateService's in-process LocalBinder.
				updateService = ((UpdateService.LocalBinder) service).a();
				if (updateService != null) {
					updateService.setOnProgressListener(new OnProgressListener() {
						@Override
						public void a(int proc) {
							// -1网络中断，-2磁盘空间不足，100下载结束
							if (proc == -1) {
								notificationBuilder.setContentTitle(context.getString(R.string.update_network_error))
										.setContentText(context.getString(R.string.update_network_error_tint)).setProgress(0, 0, false);
								// Every branch posts with id 0, so each progress update replaces
								// the previous notification instead of stacking.
								notificationManager.notify(0, notificationBuilder.getNotification());
								// Only the network-interrupted case leaves running true;
								// disk-full, finished and ordinary progress all set it false.
								setRunning(true);
							} else if (proc == -2) {
								notificationBuilder.setContentTitle(context.getString(R.string.update_no_space))
										.setContentText(context.getString(R.string.update_no_space_tint)).setProgress(0, 0, false);
								notificationManager.notify(0, notificationBuilder.getNotification());
								setRunning(false);
							} else if (proc == 100) {
                                notificationBuilder.setContentTitle(context.getString(R.string.update_downloaded))
                                        .setContentText(context.getString(R.string.update_downloaded_tint)).setProgress(0, 0, false);
                                notificationManager.notify(0, notificationBuilder.getNotification());
								setRunning(false);
							} else {
								// Example: proc 40 shows a bar at 40 of a maximum of 100; the
								// other branches call setProgress(0, 0, false), which removes the
								// bar.
								notificationBuilder.setProgress(100, proc, false)
										.setContentTitle(context.getString(R.string.update_downloading_apk))
										.setContentText(context.getString(R.string.update_downloading_apk_tint));
								notificationManager.notify(0, notificationBuilder.getNotification());
								setRunning(false);
							}
						}
					});
				}
				// Set even if the service returned null, so cancel still unbinds.
				bound = true;
			}
		};
	}
	
	private void bindUpdateService() {
		Intent intent = new Intent(context, UpdateService.class);
		// Keeping the result means unbindService is called only when binding actually succeeded.
		bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
	private void unbindUpdateService() {
		// bound is set once bindService succeeds, so the unbind runs even before onServiceConnected.
		if (bound) {
			if (context != null) {
				context.unbindService(serviceConnection);
			}
			bound = false;
		}
	}

	@Override
	protected void doCheck(boolean showIndicator, boolean internal) {
		Update4MTL.a().a(context, null, new CheckUpdateCallbackMtl(this, showIndicator, internal, params));
	}
	
	@Override
	public void cancel() {
		// The listener is cleared after unbinding, so a still-running service stops posting
		// notifications for this task.
		unbindUpdateService();
		Update4MTL.a().b();
		
		if (updateService != null) {
			updateService.setOnProgressListener(null);
			updateService = null;
		}
		if (context != null && networkReceiver != null) {
			context.unregisterReceiver(networkReceiver);
			networkReceiver = null;
		}
	}
	
}
