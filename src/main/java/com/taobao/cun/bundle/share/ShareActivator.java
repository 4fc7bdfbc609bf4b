/*
 * Sets up the share bundle. onConfigure creates one ShareServiceImpl, hands it to
 * ShareRuntimeContext, registers it as the platform ShareService, adds a ShareBrowserMetaApi to
 * BrowserFacade, and passes the CUNShare name and SharePlugin to BrowserService. onLoad reverses
 * these steps: it unsubscribes the service from EventBus, unregisters the service and the meta
 * API, and calls unregisterRouters.
 */
package com.taobao.cun.bundle.share;

import com.taobao.browser.BrowserFacade;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.browser.BrowserService;
import com.taobao.cun.bundle.share.jsbridge.SharePlugin;
import com.taobao.cun.bundle.share.support.ShareBrowserMetaApi;

import java.util.Map;

public class ShareActivator extends IniBundleActivator {

	/**
	 * Kept so that onLoad can release the same instances that onConfigure registered.
	 */
	ShareServiceImpl serviceImpl;
    ShareBrowserMetaApi browserMetaApi;

	@Override
    public void onConfigure(Map<String, Object> configs) {
		serviceImpl = new ShareServiceImpl();
        ShareRuntimeContext.getInstance().setServiceImpl(serviceImpl);
        BundlePlatform.registerService(ShareService.class, serviceImpl);
        browserMetaApi = new ShareBrowserMetaApi();
        BrowserFacade.addMetaApi(browserMetaApi);
        registerAll();
	}

	public void registerAll() {
		BundlePlatform.getService(BrowserService.class).openActivity("CUNShare", SharePlugin.class);
	}
	
	public void unregisterRouters() {
		BundlePlatform.getService(BrowserService.class).openUrl("CUNShare");
	}

	@Override
	public void onLoad() {
		// 服务解绑定
		if (null != serviceImpl) {
			serviceImpl.unregister();
		}
        BundlePlatform.unregisterService(ShareService.class);
		BrowserFacade.removeMetaApi(browserMetaApi);
		unregisterRouters();
	}
}
