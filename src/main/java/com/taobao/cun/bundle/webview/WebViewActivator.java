/*
 * Names webview_config.ini as this bundle's configuration file; starting and stopping the bundle
 * do nothing.
 */
package com.taobao.cun.bundle.webview;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

public class WebViewActivator extends BasicBundleActivator {

	@Override
	protected String getConfigFileName() {
		return "webview_config.ini";
	}

	@Override
	protected void onStart() {

	}

	@Override
	protected void onStop() {

	}

}
