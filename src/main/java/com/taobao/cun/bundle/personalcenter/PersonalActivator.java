/*
 * Wires the personal-center bundle into the platform. On configure it builds the user-info proxy
 * by reflection, registers the PersonalProxy and CommonUserService services, subscribes a push
 * receiver and adds a home tab. onLoad removes those service and receiver registrations. The same
 * userService instance gets the proxy and is then registered, so it holds the proxy once
 * onConfigure returns. onResume calls login with false when the session is still valid.
 */
package com.taobao.cun.bundle.personalcenter;

import android.os.Bundle;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.home.HomeTabService;
import com.taobao.cun.bundle.personalcenter.fragment.UserCenterFragment;
import com.taobao.cun.bundle.profile.PersonalProxy;
import com.taobao.cun.bundle.push.PushMessage;
import com.taobao.cun.bundle.user.CommonUserService;
import com.taobao.cun.bundle.user.UserInfoProxy;
import com.taobao.cun.util.Logger;

import java.util.Map;

/**
 * Activator - BundleActivator of the personal center bundle.
 */
public class PersonalActivator extends IniBundleActivator {
	private final String tag = "PersonalActivator";

	/**
	 * Kept so unregisterConditions can remove the exact instance that was registered. It is null
	 * until registerRouters runs.
	 */
	MessageReceiver<PushMessage> redPacketReceiver;

	/**
	 * One instance is both given the proxy and placed in the service registry.
	 */
	CommonUserServiceImpl userService = new CommonUserServiceImpl();
	
	@Override
	public void onConfigure(Map<String, Object> properties) {
		loadUserInfoProxy(properties);
		registerServices();
		registerRouters();
		registerAll();
	}

	private void registerAll() {
		HomeTabService homeTabService = BundlePlatform.getService(HomeTabService.class);
		Bundle bundle = new Bundle();
		// Tab index 3 is the same index RedPacketReceiver passes to createHomeIntent, so its
		// notification opens this tab.
		homeTabService.addTab(3, "personal_center",R.string.profile_tab_title,
				R.drawable.profile_tab_icon, UserCenterFragment.class, true,
				bundle);
	}

	@Override
	public void onLoad() {
		unregisterConditions();
		unregisterServices();
	}

	@Override
	public void onResume() {
        CommonAccountService commonAccountService =  BundlePlatform.getService(CommonAccountService.class);
        // Passes false as the second argument, unlike PersonalProxyImpl.open, which passes true
        // when no session exists.
        if(commonAccountService.isSessionValid()){
            commonAccountService.login(null, false);
        }
	}

	@Override
	protected String getConfigPath() {
		return "personal_config.ini";
	}

	private void registerRouters() {
		redPacketReceiver = new RedPacketReceiver();
		BundlePlatform.registerReceiver(PushMessage.class, redPacketReceiver);
	}

	private void unregisterConditions() {
		BundlePlatform.unregisterReceiver(PushMessage.class, redPacketReceiver);
	}

	private void registerServices() {
		BundlePlatform.registerService(PersonalProxy.class, PersonalProxyImpl.getInstance());
		BundlePlatform.registerService(CommonUserService.class, userService);
	}

	private void unregisterServices() {
		BundlePlatform.unregisterService(PersonalProxy.class);
		BundlePlatform.unregisterService(CommonUserService.class);
	}
	
	private void loadUserInfoProxy(Map<String, Object> properties){
		if(properties != null){
			// This value is cast to String outside the try, so a value of another type throws
			// ClassCastException here.
			String proxy = (String) properties.get("proxy");
			//解析proxy
			if(proxy != null){
				try {
					// Needs a class with an accessible no-arg constructor that implements
					// UserInfoProxy. Any failure (class not found, construction, cast) is caught
					// and logged, and setUserInfoProxy is not called.
					UserInfoProxy proxyObject = (UserInfoProxy)Class.forName(proxy).newInstance();
					userService.setUserInfoProxy(proxyObject);
				} catch (Exception e) {
					Logger.logErrorWithThrowable("AccountBucActivator", "proxy class create failed" + proxy, e);
				}
			} 
		}
	}

}
