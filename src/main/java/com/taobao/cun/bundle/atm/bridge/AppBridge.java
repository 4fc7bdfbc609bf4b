/*
 * Gives the ATM framework the host app's parts it asks for: the application, the top activity, the
 * signed-in user id, the app key, loggers, a fixed config and a command channel. Most of these
 * come from the app context, the activity manager and services looked up through BundlePlatform.
 * One instance is shared and is created when the holder class is first used.
 */
package com.taobao.cun.bundle.atm.bridge;

import android.app.Activity;
import android.app.Application;

import com.alibaba.icbu.openatm.framework.IAppBridge;
import com.alibaba.icbu.openatm.framework.IAppChannel;
import com.alibaba.icbu.openatm.framework.IAtmConfig;
import com.alibaba.icbu.openatm.framework.ILogger;
import com.alibaba.icbu.openatm.framework.IMessageFilter;
import com.alibaba.icbu.openatm.framework.ITBSLogger;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.AccountTBService;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;

public class AppBridge implements IAppBridge {

	/**
	 * One config object is kept, and every getConfig call returns it.
	 */
	private AtmConfig atmConfig = new AtmConfig();
	/**
	 * Stays null until setAppKey is called.
	 */
	private String appKey;

	private AppBridge() {
	}

	public static AppBridge getInstance() {
		return AppBridgeInstance.instance;
	}

	@Override
	public Application getApplication() {
		return CunAppContext.getApplication();
	}

	@Override
	public Activity getActivity() {
		return CunAppActivitiesManager.getTopActivity();
	}

	@Override
	public String getUserId() {
		// Needs BundlePlatform.init to have built the service cache first.
		return BundlePlatform.getService(AccountTBService.class).getUserId();
	}

	@Override
	public String getAppKey() {
		return appKey;
	}

	@Override
	public ILogger getLogger() {
		// A new logger is built on every call, and it holds no state.
		return new AtmILogger();
	}
	
	@Override
	public ITBSLogger getTBSLogger() {
		return TBSDelegate.getInstance();
	}
	
	@Override
	public IAtmConfig getConfig() {
		return atmConfig;
	}
	
	@Override
	public IAppChannel getChannel() {
		return new AppChannel();
	}

	@Override
	public boolean isDebuggable() {
		return BundlePlatform.getService(CommonAccountService.class).isSessionValid();
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	@Override
	public IMessageFilter getMessageFilter() {
		return null;
	}

	/**
	 * The JVM initializes this holder on the first getInstance call, so the instance is made
	 * lazily and only once.
	 */
	static class AppBridgeInstance {
		private static AppBridge instance = new AppBridge();
	}
}
