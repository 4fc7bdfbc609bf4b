package com.taobao.cun.service.qrcode;

import com.taobao.cun.bundle.basic.BasicBundleActivator;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.qrcode.QrcodeService;

import unnamed.AppBundle;
import unnamed.ServiceContainer;

public class QrCodeActivator extends BasicBundleActivator {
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
	}

	@Override
	protected void onStop() {
		AppBundle.release();
		BundlePlatform.unregisterService(QrcodeService.class);
	}

}
