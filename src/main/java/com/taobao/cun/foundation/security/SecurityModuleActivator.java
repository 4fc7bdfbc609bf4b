/*
 * Sets up the security SDK when the bundle is configured and then publishes SecurityServiceImpl as
 * the app's SecurityService, initializing the SDK first so the service's calls find it ready.
 */
package com.taobao.cun.foundation.security;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.security.SecurityService;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

import java.util.Map;

public class SecurityModuleActivator extends IniBundleActivator {

	@Override
	protected void onConfigure(Map<String, Object> config) {
		SecurityGuardManager.getInitializer()
				.initialize(CunAppContext.getApplication());
		
		BundlePlatform.registerService(SecurityService.class, new SecurityServiceImpl());
	}

}
