/*
 * Bundle activator for the H5 container. onConfigure adjusts the settings map and passes it to
 * BrowserFacade.init, then records the app name. It then registers the H5 service, the lifecycle
 * callback, the scheme interceptor, the JS bridge plugins, the URL filter and checker, and a JSON
 * message creator. onLoad undoes the facade, the plugin manager, the service and the lifecycle
 * registrations.
 */
package com.taobao.browser.cun;

import android.taobao.windvane.extra.WVSchemeProcessor;
import android.taobao.windvane.webview.WVSchemeInterceptService;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.BrowserFacade;
import com.taobao.browser.cun.api.DynamicApiManager;
import com.taobao.browser.cun.filter.CtUrlChecker;
import com.taobao.browser.cun.filter.CtUrlFilterManager;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.debug.DebugService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.messagecenter.MessageFactory;
import com.taobao.cun.bundle.web.H5Service;
import com.taobao.interact.core.h5.JsBridgeRegisterManager;

import java.util.Map;

public class H5ContainerActivator extends IniBundleActivator {
    @Override
    protected String getConfigPath() {
        // Name of the settings file handed to IniBundleActivator.
        return "h5_config.ini";
    }

    @Override
    public void onConfigure(Map<String, Object> res) {
        // Fills in app-tag and may drop the debug key before BrowserFacade.init reads the map.
        applyBrowserConfig(res);
        Object appName = res.get("app-name");
        // Without an app-name entry, H5RuntimeContext keeps its previous value, which starts out
        // empty.
        if (appName != null) {
            H5RuntimeContext.appName = appName.toString();
        }
        BundlePlatform.registerService(H5Service.class, new H5ServiceImpl());
        BundlePlatform.addLifeCycleCallback(DynamicApiManager.getInstance());
        WVSchemeInterceptService.registerWVURLintercepter(new WVSchemeProcessor());

        ExtensionJsApiManager.init();
        JsBridgeRegisterManager.a();
        BrowserFacade.setUrlFilterManager(new CtUrlFilterManager());
        BrowserFacade.setUrlChecker(new CtUrlChecker());
        BrowserFacade.setMessageCreator(new BrowserFacade.MessageCreator() {
            @Override
            public Message createMessage(String json) {
                // Any parse or creation failure yields null instead of throwing into
                // BrowserFacade.
                try {
                    return MessageFactory.createMessage(JSONObject.parseObject(json));
                } catch (Exception e) {
                    return null;
                }
            }
        });

    }

    @Override
    public void onLoad() {
        BrowserFacade.destroy();
        ExtensionJsApiManager.destroy();
        BundlePlatform.unregisterService(H5Service.class);
        BundlePlatform.removeLifeCycleCallback(DynamicApiManager.getInstance());
    }

    private void applyBrowserConfig(Map<String, Object> config) {
        // The map must be mutable, since put and remove change it in place; app-tag defaults to
        // CUNTAO only when it is absent or mapped to null.
        if (config.get("app-tag") == null) config.put("app-tag", "CUNTAO");
        // The UC debug security key stays only when DebugService says the UC kernel should be
        // enabled.
        if (!BundlePlatform.getService(DebugService.class).needEnableUCKernel()) {
            config.remove("ucsdk-security-key-debug");
        } else {
            Log.d("debug", "init uc");
        }
        BrowserFacade.init(config);
    }
}
