package com.taobao.cun.service.qrcode;

import com.taobao.cun.bundle.basic.BasicBundleActivator;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.browser.BrowserService;
import com.taobao.cun.bundle.qrcode.QrcodeService;
import com.taobao.cun.service.qrcode.jsbridge.QrcodePlugin;

import unnamed.AppBundle;
import unnamed.ServiceContainer;

public class QrCodeActivator extends BasicBundleActivator {
	/** The name that pages call the scan bridge by. */
	public static final String JS_NAME = "CUNQrcode";

	/** Kept from the start: the web container's bundle may stop before this one. */
	private BrowserService browserService;

	@Override
	public void onRegister(ServiceContainer serviceContainer) {
		super.onRegister(serviceContainer);
	}
	
	@Override
	public void onUnregister(ServiceContainer serviceContainer) {
		super.onUnregister(serviceContainer);
	}
	
	@Override
	protected String getConfigFileName() {
		return "qrcode_config.ini";
	}
	
	@Override
	protected void onStart() {
		// Set up when the bundle starts and released in onStop, so it lives only while the bundle
		// is started.
		AppBundle.init(this);
		BundlePlatform.registerService(QrcodeService.class, new QrcodeServiceImpl());
		// The pages' scan bridge, registered as the share bundle registers CUNShare.
		browserService = BundlePlatform.getService(BrowserService.class);
		browserService.openActivity(JS_NAME, QrcodePlugin.class);
	}

	@Override
	protected void onStop() {
		AppBundle.release();
		BundlePlatform.unregisterService(QrcodeService.class);
		browserService.openUrl(JS_NAME);
	}

}
