package com.taobao.cun.bundle.foundation.browser;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVPluginManager;

/**
 * The bundles' JS bridge registry on the web container's plugin manager: the bundles register
 * their plugin classes by JS name when they resume and remove them when they stop (trace, share,
 * media, alipay).
 */
public class BrowserServiceImpl implements BrowserService {

	/** Removes the plugin registered under this JS name. */
	@Override
	public void openUrl(String url) {
		WVPluginManager.unregisterPlugin(url);
	}

	@Override
	public void openActivity(String fromActivity, Class<?> classObj) {
		WVPluginManager.registerPlugin(fromActivity, classObj.asSubclass(WVApiPlugin.class));
	}

	/** finish: whether an earlier plugin of the same name is replaced. */
	@Override
	public void openActivityWithFlag(String fromActivity, Class<?> classObj, boolean finish) {
		WVPluginManager.registerPlugin(fromActivity, classObj.asSubclass(WVApiPlugin.class), finish);
	}

	/** Removes the alias that reportEvent made for url.script. */
	@Override
	public void evaluateScript(String url, String script) {
		WVPluginManager.unregisterAlias(url, script);
	}

	/** JS calls to eventType.category reach otherFields.otherParams. */
	@Override
	public void reportEvent(String eventType, String category, String otherFields, String otherParams) {
		WVPluginManager.registerAlias(eventType, category, otherFields, otherParams);
	}
}
