/*
 * Initializes the security bundle once its INI config is loaded. It picks the real-person SDK
 * environment from the app's current environment, stores the configured source and business
 * values, then registers the SecurityGuard JavaScript bridge with WindVane.
 */
package com.taobao.cun.foundation.security;

import android.taobao.windvane.jsbridge.WVPluginManager;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.foundation.security.jsbridge.SecurityGuardBridge;
import com.taobao.cun.foundation.security.rp.RealPersonContext;

import java.util.Map;

public class SecurityActivator extends IniBundleActivator {

	@Override
	protected void onConfigLoaded(Map<String, Object> configs) {
		initRealPerson(configs);
		registerSecurityBridge();
	}

	private void registerSecurityBridge() {
		// Web pages reach SecurityGuardBridge under the name "SecurityGuard".
		WVPluginManager.registerPlugin("SecurityGuard", SecurityGuardBridge.class, true);
	}

	@Override
	protected String getConfigFileName() {
		return "security_config.ini";
	}

	/**
	 * configs: source，biz
	 *
	 * @param configs
	 */
	private void initRealPerson(Map<String, Object> configs) {
		// Daily is checked before pre, so the daily environment wins if both report true; any
		// other case falls through to online.
		if (CunAppContext.isDailyEnv()) {
			com.alibaba.security.rp.RPSDK.a(
					com.alibaba.security.rp.RPSDK.RPSDKEnv.RPSDKEnv_DAILY, CunAppContext.getContext());
		} else if (CunAppContext.isPreEnv()) {
			com.alibaba.security.rp.RPSDK.a(
					com.alibaba.security.rp.RPSDK.RPSDKEnv.RPSDKEnv_PRE, CunAppContext.getContext());
		} else {
			com.alibaba.security.rp.RPSDK.a(
					com.alibaba.security.rp.RPSDK.RPSDKEnv.RPSDKEnv_ONLINE, CunAppContext.getContext());
		}
		// Both keys must be present in the config. A missing key makes get return null and
		// toString throw NullPointerException, which stops onConfigLoaded before the bridge is
		// registered.
		RealPersonContext.rpSource = configs.get("rpSource").toString();
		RealPersonContext.rpBiz = configs.get("rpBiz").toString();
	}
}
