/*
 * Sets up the network bundle when the platform configures it. An optional proxy class named in the
 * params is installed on the API service, then the API and ACCS services are registered. The main
 * process also starts the NetworkManager listener. When config is enabled, the ACCS channel, Mtop
 * and the uploader are set up for the current stage, in that order. The apiService instance is
 * shared: loadProxy and registerAll both change it, and it is the same object the platform hands
 * out. onLoad removes the two registered services.
 */
package com.taobao.cun.bundle.foundation.network;

import android.content.Context;

import com.taobao.accs.ACCSManager;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.network.NetworkManager;
import com.taobao.cun.projectconfig.Stage;
import com.taobao.cun.util.Logger;
import com.taobao.mtop.MtopWVPluginRegister;
import com.uploader.export.IUploaderManager;
import com.uploader.export.UploaderCreator;
import com.uploader.portal.UploaderDependencyImpl;
import com.uploader.portal.UploaderEnvironmentImpl;

import java.util.Map;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopSetting;

public class NetworkActivator extends IniBundleActivator {
	private ApiService apiService = new ApiServiceImpl();
	/**
	 * Built when the activator is constructed, so CunAppContext must already hold the application
	 * by then. This one instance is both registered as AccsService and bound to ACCS as the
	 * listener.
	 */
	private AccsServiceImpl accsService = new AccsServiceImpl(CunAppContext.getApplication());

	@Override
	public void onConfigure(Map<String, Object> params) {
		// The proxy is installed before registration, so anyone looking up ApiService gets it with
		// the proxy already in place.
		loadProxy(params);
		BundlePlatform.registerService(ApiService.class, apiService);
		BundlePlatform.registerService(AccsService.class, accsService);
		if (CunAppContext.isMainProcess(CunAppContext.getApplication())) {
			NetworkManager.startListening();
		}
		if (CunAppContext.isConfigEnabled()) {
			unregisterRouters();
			registerAll();
			unregisterConditions();
		}
	}

	@Override
	public void onLoad() {
		BundlePlatform.unregisterService(ApiService.class);
		BundlePlatform.unregisterService(AccsService.class);
	}

	private void registerAll() {
		MtopSetting.setAppVersion(CunAppContext.getVersionCode());
		MtopSetting.setAppKeyIndex(CunAppContext.onlineAppKeyIndex, CunAppContext.testAppKeyIndex);
		// The checks run in order: non-production gives TEST, prerelease gives PREPARE, anything
		// else gives ONLINE. A stage for which both checks are true therefore gets TEST.
		EnvModeEnum envModeEnum = null;
		if (CunAppContext.isNonProductionStage()) {
			envModeEnum = EnvModeEnum.TEST;
		} else if (CunAppContext.isPrereleaseStage()) {
			envModeEnum = EnvModeEnum.PREPARE;
		} else {
			envModeEnum = EnvModeEnum.ONLINE;
		}
		// Mtop logging is on for every stage except production.
		Mtop.instance(CunAppContext.getApplication(), CunAppContext.getUniqueKey()).switchEnvMode(envModeEnum).logSwitch(
				!CunAppContext.isProductionStage());
		//调用该方法注册mtop的wv插件
        MtopWVPluginRegister.a();
		apiService.setAntiAttackEnabled(false);
		// Fills the NetworkConstants error strings; if config is disabled, this never runs and
		// they stay null.
		NetworkConstants.loadErrorMessages(CunAppContext.getApplication());
	}

	private void unregisterRouters() {
		Context context = CunAppContext.getApplication().getApplicationContext();
		Stage stage = CunAppContext.getStage();
		int accsMode;
		// A missing stage counts as production, which gives ACCS mode 3.
		stage = (stage == null ? Stage.PRODUCTION : stage);
		// ACCS 模式: 3 线上, 2 预发, 1 测试
		switch (stage) {
		// For example, PRERELEASE maps to 2, while DEVELOPMENT, TESTING and AUTOTESTING all map to
		// 1.
		case PRODUCTION:
			accsMode = 3;
			break;
		case DEVELOPMENT:
		case TESTING:
		case AUTOTESTING:
			accsMode = 1;
			break;
		case PRERELEASE:
			accsMode = 2;
			break;
		default:
			accsMode = 3;
			break;
		}

		// The mode is set before bindApp, so the binding uses the environment chosen for this
		// stage.
		ACCSManager.setMode(context, accsMode);
		ACCSManager.bindApp(CunAppContext.getApplication(), CunAppContext.getSecurityToken(), CunAppContext.getUniqueKey(),
				accsService);
	}

	private void unregisterConditions() {
		IUploaderManager manager = UploaderCreator.a();
		if (!manager.a()) {
			// Supplies the uploader with the security token as its app key. Its environment
			// follows the same order as registerAll: 2 for non-production, 1 for prerelease, 0
			// otherwise.
			UploaderEnvironmentImpl env = new UploaderEnvironmentImpl(CunAppContext.getApplication()) {
				@Override
				public String getAppKey() {
					return CunAppContext.getSecurityToken();
				}

				@Override
				public int getEnvironment() {
					if (CunAppContext.isNonProductionStage()) {
						return 2;
					} else if (CunAppContext.isPrereleaseStage()) {
						return 1;
					} else {
						return 0;
					}

				}
			};
			manager.a(CunAppContext.getApplication(), new UploaderDependencyImpl(CunAppContext.getApplication(), env));
		}
	}

	private void loadProxy(Map<String, Object> params) {
		if (params == null) {
			return;
		}
		// The value must be a String holding a fully qualified class name. A missing key or null
		// params leaves the service without a proxy.
		String proxy = (String) params.get("proxy");
		if (proxy == null) {
			return;
		}
		try {
			// The class needs an accessible no-argument constructor and must implement
			// NetworkProxy. Any failure here (class not found, no constructor, wrong type) is
			// logged and no proxy is set.
			Class<?> clz = Class.forName(proxy);
			NetworkProxy networkProxy = (NetworkProxy) clz.newInstance();
			apiService.setNetworkProxy(networkProxy);
		} catch (Exception e) {
			Logger.logErrorWithThrowable("NetworkActivator", "proxy class create failed" + proxy, e);
		}

	}
}
