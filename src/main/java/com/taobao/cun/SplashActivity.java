/*
 * Launcher screen that checks whether application startup succeeded. If it did, the screen sends
 * the user either to an introduction page, when the stored flag is unset, or through the boot
 * screen route to home. onStart makes the decision: a failed init shows an exit dialog; otherwise
 * launch runs at once the first time in a process and after a one-second delay later on. onStop
 * cancels a pending delayed launch.
 */
package com.taobao.cun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.ISpStorage;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.bundle.foundation.trace.AppMonitorHelper;
import com.taobao.cun.bundle.framework.router.RouteResultHandler;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.DeviceInfo;

public class SplashActivity extends Activity {

	public static final String INTRODUCTION_SHOWN = "INTRODUCTION_SHOWN";
	/**
	 * Static, so it carries over across SplashActivity instances and is reset only with the
	 * process.
	 */
	public static boolean first = true;
	private static final int LANDING_PAGE_TIME = 1000;
	private Runnable launchRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Closes the START_APP timing that MyApplication opened with setPageStartTime.
		AppMonitorHelper.reportPageResponse("START_APP");
	}

	@Override
	public void onStart() {
		super.onStart();
		// The dialog's only action kills the process; errors from killProcess are swallowed.
		if (!MyApplication.getApplication().isInitSuccess()) {
			UIHelper.showConfirmDialog(this, getString(R.string.app_init_error), null, getString(com.taobao.wopcbundle.R.string.exit), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Process.killProcess(Process.myPid());
					} catch (Throwable error) {
					}
				}
			}, null, null);
		} else if (DeviceInfo.isArmDevice()) {
			// 首次进入应用立即启动，否则延迟1秒启动
			if (first) {
				launch();
				first = false;
			} else {
				View decorView = getWindow().getDecorView();
				if(decorView != null){
					// The runnable is kept in launchRunnable so onStop can remove it if the screen
					// stops within the 1000 ms.
					decorView.postDelayed(launchRunnable = new Runnable() {
						@Override
						public void run() {
							launch();
						}
					}, LANDING_PAGE_TIME);
				}
			}
		} else {
			UIHelper.showImageTextToast(this, R.drawable.toast_error, getString(R.string.network_error));
		}
	}

	@Override
	protected void onStop() {
		if (launchRunnable != null) {
			getWindow().getDecorView().removeCallbacks(launchRunnable);
			launchRunnable = null;
		}
		super.onStop();
	}

	private void launch() {
		ISpStorage storage = BundlePlatform.getService(StorageService.class).getSpStorage(null);
		// The flag key is INTRODUCTION_SHOWN followed by "33". It is written before the
		// introduction starts, so the introduction appears only while the flag is unset.
		if (!storage.getBoolean(INTRODUCTION_SHOWN + "33", false)) {
			storage.putBoolean(INTRODUCTION_SHOWN + "33", true);
			startActivity(new Intent(this, AppIntroductionActivity.class));
			finish();
		} else {
			BundlePlatform.routeWithHandler(this, "bootscreen/showLaunchSplash",
					new RouteResultHandler() {
						@Override
						public void onResult(int errorCode, Object returnObject) {
							// Example: errorCode 0 with returnObject Boolean.TRUE means the boot
							// screen took over, so only finish runs; any error or other result
							// routes to home first.
							if (errorCode != 0 || !Boolean.TRUE.equals(returnObject)){
								BundlePlatform.route(SplashActivity.this, "home");
							}
							SplashActivity.this.finish();
						}
					});
		}
	}
}
