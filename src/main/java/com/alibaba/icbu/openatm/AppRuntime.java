/*
 * Static facade over the IAppBridge passed to initialize, which also installs that bridge's
 * channel into AppChannel. Most getters dereference the bridge directly, so they need initialize
 * to have run first; getApplication and getTbsLogger have null fallbacks instead.
 */
package com.alibaba.icbu.openatm;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;

import com.alibaba.icbu.openatm.framework.IAppBridge;
import com.alibaba.icbu.openatm.framework.IAtmConfig;
import com.alibaba.icbu.openatm.framework.ILogger;
import com.alibaba.icbu.openatm.framework.IMessageFilter;
import com.alibaba.icbu.openatm.framework.ITBSLogger;

import java.util.List;

public class AppRuntime {

	private static IAppBridge appBridge;
	/**
	 * Fallback that does nothing, returned by getTbsLogger while no bridge is set.
	 */
	private static ITBSLogger tbsLogger = new NullTBSLogger();

	public static void initialize(IAppBridge appBridge) {
		AppRuntime.appBridge = appBridge;
		AppChannel.install(appBridge.getChannel());
	}

	public static Application getApplication() {
		return appBridge == null ? null : appBridge.getApplication();
	}

	public static Activity getCurrentActivity() {
		return appBridge.getActivity();
	}

	public static String getLoginId() {
		return appBridge.getUserId();
	}

	public static String getAppKey() {
		return appBridge.getAppKey();
	}

	public static ILogger getLogger() {
		return appBridge.getLogger();
	}

	public static ITBSLogger getTbsLogger(){
		return appBridge == null ? tbsLogger : appBridge.getTBSLogger();
	}

	public static ContentResolver getContentResolver2() {
		// Depends on getApplication returning non-null, so it needs an initialized bridge.
		return getApplication().getContentResolver();
	}

	public static boolean isAppInBackground() {
		try {
			Application application = appBridge.getApplication();
			// The app counts as in the foreground only when the device is not in
			// keyguard-restricted input mode and the top running task's activity belongs to this
			// package. A locked screen, an empty task list, another package on top, or any
			// exception (such as a null bridge) all give true.
			if(!((KeyguardManager) application.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()){
				ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
				return list.size() == 0 || !application.getPackageName().equals(list.get(0).topActivity.getPackageName());
			}
		} catch (Exception e) {

		}
		return true;
	}

	public static boolean isAppLoggedIn() {
		return appBridge.isDebuggable();
	}

	public static IAtmConfig getAtmConfig() {
		return appBridge.getConfig();
	}
	
	public static IMessageFilter getMessageFilter(){
		return appBridge.getMessageFilter();
	}

}
