/*
 * Turns a configuration map into Params and runs update checks through one reusable check task.
 * The constructor parses the map and hands a logger proxy to the factory. On its first call,
 * checkUpdate creates the task: the Mtl variant for code 0, the plain variant for codes 1 and 2.
 * It then starts a check with internal set to false. cancelTask cancels and drops the task, so the
 * next checkUpdate builds a fresh one.
 */
package com.taobao.cun.bundle.update;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.common.ServiceProxyFactory;
import com.alibaba.android.update.UpdatePreference;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.update.common.Params;
import com.taobao.cun.bundle.update.proxy.LoggerServiceProxy;

import java.util.Map;

public class CheckUpdateServiceImpl implements CheckUpdateService {
	/**
	 * Created on the first checkUpdate and kept until cancelTask, so repeated checks share one
	 * task and its callback queue.
	 */
	private Task task;
	private Params params;
	
	/**
	 * The constructor and checkUpdate both call initLogger, and this flag makes the proxy go to
	 * the factory at most once per instance.
	 */
	private boolean loggerInitialized = false;
	
	public CheckUpdateServiceImpl(Map<String, Object> params) {
		parseParams(params);
		
		initLogger();
	}
	
	public static void killCurrentProcess() {
		try {
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void cancelTask() {
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	@Override
	public void checkUpdate(Activity activity, boolean showIndicator, UpdateCallback callback) {
		initLogger();
		
		if (task == null) {
			createTask(activity);
		}
		task.startCheck(showIndicator, false, callback);
	}

	private void parseParams(Map<String, Object> params) {
		this.params = new Params();
		
		if (params != null) {
			Object type = params.get("type");
			if ("cuntao".equals(type)) {
				this.params.code = 0;
				this.params.message = (String) params.get("group");
			} else if ("cuntaoCRM".equals(type)) {
				this.params.code = 1;
			} else if ("cuntaoGOV".equals(type)) {
				this.params.code = 2;
			}

			Object disableDefaultDownloaderStr = params.get("disableDefaultDownloader");
			// Only the exact String "false" enables the default downloader; a missing key, null, a
			// Boolean false object or any other value leaves it disabled.
			if ("false".equals(disableDefaultDownloaderStr)) {
				this.params.enabled = true;
			} else {
				this.params.enabled = false;
			}
			
			Object disableInternalTipStr = params.get("disableInternalTip");
			// The same exact-"false" rule decides cancelable, independently of the downloader
			// flag.
			if ("false".equals(disableInternalTipStr)) {
				this.params.cancelable = true;
			} else {
				this.params.cancelable = false;
			}
		}
		
		// cancel all notifications
		if (CunAppContext.getApplication() != null) {
			// Runs even when the map is null; any failure while clearing notifications is
			// swallowed so construction still completes.
			try {
				NotificationManager nm = (NotificationManager) CunAppContext.getApplication().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			    nm.cancelAll();
			} catch (Exception e) {
			}
		}
	}

	private void createTask(Activity activity) {
		if (params.enabled == false) {
			// Default downloader disabled: clear the downloading flag
			SharedPreferences prefs = UpdatePreference.a(activity.getApplicationContext()).a();
			SharedPreferences.Editor ed = prefs.edit();
			ed.putBoolean("update_preference_downloading", false);
			ed.apply();
		}
		
		// The task's type is fixed here from the code parsed at construction.
		switch (params.code) {
		case 0:
			task = new CheckUpdateTaskMtl(activity, params);
			break;
		case 1:
		case 2:
			task = new CheckUpdateTask(activity, params);
			break;
		}
	}
	
	private void initLogger() {
		if (!loggerInitialized) {
			ServiceProxyFactory.a(new LoggerServiceProxy(CunAppContext.getApplication()));
			loggerInitialized = true;
		}
	}
}
