/*
 * Bundle activator that sets up tracing, logging and crash reporting. onConfigure reads the
 * required app-spmA parameter into the static appSpmA used by SPMUtil and registers the
 * TraceService and TLogService implementations. When config is enabled, it also configures
 * UTAnalytics and AppMonitor and enables MotuCrashReporter with an account-message receiver that
 * refreshes the crash user nick. onResume initializes TLog and opens the WVTBUserTrack entry with
 * WVUserTrack through BrowserService.
 */
package com.taobao.cun.bundle.foundation.trace;

import android.app.Application;
import android.taobao.safemode.UTCrashCaughtListner;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;
import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.motu.crashreporter.ReporterConfigure;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.account.CommonAcountMessage;
import com.taobao.cun.bundle.foundation.browser.BrowserService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.util.DeviceInfo;
import com.taobao.cun.util.StringUtil;
import com.taobao.tao.log.TLogController;
import com.taobao.tao.log.TLogInitializer;
import com.tmall.SafeWatcher;
import com.ut.mini.IUTApplication;
import com.ut.mini.UTAnalytics;
import com.ut.mini.core.WVUserTrack;
import com.ut.mini.core.sign.IUTRequestAuthentication;
import com.ut.mini.core.sign.UTSecuritySDKRequestAuthentication;
import com.ut.mini.crashhandler.IUTCrashCaughtListner;

import java.util.Map;

public class TraceActivator extends IniBundleActivator {

	/**
	 * Set in readInitParams, and null until onConfigure runs.
	 */
	public static String appSpmA = null;

	@Override
	public void onConfigure(Map<String, Object> initParam) {
		readInitParams(initParam);
		// Services are registered before the config check, so they exist even when analytics setup
		// is skipped.
		BundlePlatform.registerService(TraceService.class, new TraceServiceImpl());
		BundlePlatform.registerService(TLogService.class, new TLogServiceImpl());
		if (CunAppContext.isConfigEnabled()) {
			initUTAnalytics();
			unregisterRouters();
		}
	}

	/**
	 * 读取初始化参数
	 */
	private void readInitParams(Map<String, Object> initParam) {
		// A non-String value throws ClassCastException; an empty or whitespace value aborts
		// configuration with a RuntimeException.
		appSpmA = (String) initParam.get("app-spmA");
		if (StringUtil.isEmptyOrWhitespace(appSpmA)) {
			throw new RuntimeException("TraceActivator init params illegal");
		}
	}

	@Override
	protected void onLoad() {
		BundlePlatform.unregisterReceiver(CommonAcountMessage.class, loginMessageReceiver);
		BundlePlatform.getService(BrowserService.class).openUrl("WVTBUserTrack");
	}

	@Override
	public void onResume() {
		registerAll();
		//注册WVUserTrack
		BundlePlatform.getService(BrowserService.class).openActivityWithFlag("WVTBUserTrack", WVUserTrack.class, true);

	}

	private void registerAll() {
		Application application = CunAppContext.getApplication();
		TLogController tLogController = TLogController.getInstance();
		tLogController.init(application);
		tLogController.openLog(true);
		// Non-debug builds turn auto-close on; debug builds set level "VerBose" and turn
		// auto-close off.
		if (!CunAppContext.isDebugMode()){
			tLogController.openAutoClose(true);
		}else {
			//日志打开
			tLogController.setLogLevel("VerBose");
			tLogController.openAutoClose(false);
		}
		// The controller is fully configured before TLogInitializer.init, which receives it
		// through setTLogController.
		TLogInitializer.setAppKey(CunAppContext.getSecurityToken());
		TLogInitializer.setUtdid(DeviceInfo.getInstance().getTraceId());
		TLogInitializer.setTLogController(tLogController);
		TLogInitializer.init(application, null, null);

	}

	/**
	 * Registered for CommonAcountMessage in unregisterRouters; message types 1 and 3 refresh the
	 * crash reporter's user nick.
	 */
	private MessageReceiver<CommonAcountMessage> loginMessageReceiver = new MessageReceiver() {
		@Override
		public void onMessage(Message message) {
			onAccountMessage((CommonAcountMessage) message);
		}

		public void onAccountMessage(CommonAcountMessage message) {
			if (message.getType() == 3 || message.getType() == 1) {
				unregisterConditions();
			}

		}

	};

	private void unregisterRouters() {

		BundlePlatform.registerReceiver(CommonAcountMessage.class, loginMessageReceiver);
		boolean enableDebug = CunAppContext.isDebugMode();
		ReporterConfigure configure = new ReporterConfigure();
		configure.setEnableDebug(enableDebug);
		// System-log dumping follows release mode and debug output follows debug mode. ANR
		// catching is limited to the main thread, and deduplication is off.
		configure.setEnableDumpSysLog(CunAppContext.isReleaseMode());
		configure.setEnableDumpRadioLog(false);
		configure.setEnableDumpEventsLog(true);
		configure.setEnableCatchANRException(true);
		configure.setEnableANRMainThreadOnly(true);
		configure.setEnableDumpAllThread(true);
		configure.enableDeduplication = false;
		// The app key is the security token plus "@android". The initial nick comes from the
		// account service, or is empty when the service is absent.
		MotuCrashReporter.getInstance()
				.enable(CunAppContext.getApplication(), CunAppContext.getSecurityToken() + "@android",
						CunAppContext.getSecurityToken(), CunAppContext.getVersionName(), CunAppContext.getUniqueKey(),
						getUserNick(), configure);

		MotuCrashReporter.getInstance().setCrashCaughtListener(new IUTCrashCaughtListener() {

			@Override
			public Map<String, Object> onCrashCaught(Thread thread, Throwable e) {
				SafeWatcher.a().c();

				return null;
			}
		});
		MotuCrashReporter.getInstance().setCrashCaughtListener(new UTCrashCaughtListner(CunAppContext.getApplication()));

	}

	private void unregisterConditions() {
		MotuCrashReporter.getInstance().setUserNick(getUserNick());
	}

	/**
	 * Returns "" instead of calling getNick when no account service is registered.
	 */
	private String getUserNick() {
		CommonAccountService commonAccountService = BundlePlatform.getService(CommonAccountService.class);
		return commonAccountService != null ? commonAccountService.getNick() : "";
	}

	/**
	 * Gives UT the version, channel and security token from CunAppContext, with UT logging tied to
	 * debug mode. UT's own crash handler is disabled, and no crash listener is supplied.
	 */
	private static void initUTAnalytics() {
		UTAnalytics.getInstance().setAppApplicationInstance(CunAppContext.getApplication(), new IUTApplication() {

			@Override
			public String getUTAppVersion() {
				return CunAppContext.getVersionName();
			}

			@Override
			public String getUTChannel() {
				return CunAppContext.getUniqueKey();
			}

			@Override
			public IUTRequestAuthentication getUTRequestAuthInstance() {
				return new UTSecuritySDKRequestAuthentication(CunAppContext.getSecurityToken());
			}

			@Override
			public boolean isUTLogEnable() {
				return CunAppContext.isDebugMode();
			}

			@Override
			public boolean isAliyunOsSystem() {
				return false;
			}

			@Override
			public IUTCrashCaughtListner getUTCrashCraughtListener() {
				if (CunAppContext.isDebugMode()) {
				}
				return null;

			}

			@Override
			public boolean isUTCrashHandlerDisable() {
				return true;
			}

		});

		UTAnalytics.getInstance().turnOffAutoPageTrack();

		//appmonitor
		AppMonitor.a(CunAppContext.isDebugMode());
		// Monitors are registered after AppMonitor receives the debug flag.
		AppMonitorHelper.registerMonitors();
	}

}
