/*
 * Holds the single AlipayProxyImpl and AlipayUrlFilter for the bundle and switches them on and
 * off. register publishes the proxy as the AlipayProxy service, installs the URL filter and sets
 * started, and registerJsBridge does its BrowserService work only after that. unregister clears
 * the flag first, removes the service, makes the matching browser calls, and removes the filter
 * last.
 */
package com.taobao.cun.bundle.alipay;

import com.taobao.browser.BrowserFacade;
import com.taobao.cun.bundle.alipay.jsbridge.AlipayPlugin;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.browser.BrowserService;
import com.taobao.tao.alipay.export.PayPasswrdValidateBridge;

public class AlipayRuntimeContext {

	private static AlipayProxyImpl proxy = new AlipayProxyImpl();
	
	private static AlipayUrlFilter urlFilter = new AlipayUrlFilter();

    /**
     * volatile so that a change made by register or unregister is seen by registerJsBridge on any
     * thread.
     */
    private static volatile boolean started = false;

	public static void register() {
		BundlePlatform.registerService(AlipayProxy.class, proxy);
        BrowserFacade.addUrlFilter(urlFilter);
        started = true;
	}

	/**
	 * jsbridge放到resume里面
	 */
    public static void registerJsBridge(){
        if (started){
            BrowserService browserService = BundlePlatform.getService(BrowserService.class);
            browserService.openActivity("CUNSecurityPay", AlipayPlugin.class);
            browserService.openActivityWithFlag("TBWVPayPasswrdValidateHandler", PayPasswrdValidateBridge.class, true);
            browserService.reportEvent("TBWVPayPasswrdValidateHandler", "checkPayPasswordAction", "CUNSecurityPay", "checkPayPasswordAction");
        }
    }

	public static void unregister() {
        started = false;
		BundlePlatform.unregisterService(AlipayProxy.class);
		BrowserService browserService = BundlePlatform.getService(BrowserService.class);
		browserService.openUrl("CUNSecurityPay");
		browserService.openUrl("TBWVPayPasswrdValidateHandler");
		browserService.evaluateScript("TBWVPayPasswrdValidateHandler", "checkPayPasswordAction");
        BrowserFacade.removeUrlFilter(urlFilter);
	}
	
	/**
	 * Returns the same instance that register publishes, so plugin calls and service lookups share
	 * one object.
	 */
	public static AlipayProxyImpl getProxy() {
		return proxy;
	}

}
