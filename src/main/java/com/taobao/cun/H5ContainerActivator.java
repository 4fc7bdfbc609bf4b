package com.taobao.cun;

import android.taobao.apirequest.cookie.CookieMgr;
import android.taobao.promotion.core.jsbridge.PromotionBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;

import com.taobao.browser.BrowserFacade;
import com.taobao.cun.bundle.basic.BasicBundleActivator;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.browser.BrowserService;
import com.taobao.cun.bundle.foundation.browser.BrowserServiceImpl;
import com.taobao.socialsdk.core.wv.SocialWVPlugin;
import com.taobao.wopcbundle.TBWopcJsBridge;
import com.taobao.wopcbundle.WopcWVApi;
import com.taobao.wopcbundle.wvplugin.WVSkuPlugin;
import com.taobao.wopcbundle.wvplugin.WopcWVPlugin;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

import unnamed.AppInitializer;
import unnamed.ChatBundle;
import unnamed.WindVaneInitializer;

/**
 * H5 Container bundle initializer.
 * 
 *
 */
public class H5ContainerActivator extends BasicBundleActivator {
    @Override
    protected String getConfigFileName() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        // Name of the config file that the base activator loads.
        return "tb_h5container_config.ini";
    }

    @Override
    protected void onStart() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        // Init here is paired with release in onStop.
        ChatBundle.init(this);
        // The bundles' JS bridge registry (trace, share, media and alipay register through it).
        BundlePlatform.registerService(BrowserService.class, new BrowserServiceImpl());
        // The container's built-in plugins (the native render bridge among them) first, so that
        // the browser's page plugins below stand over any of the same name.
        WindVaneInitializer.init();
        // The pages' cookie store, as the SDK's start makes it (TaoSDK), before any page syncs its session.
        CookieMgr.onCreate(AppInitializer.getContext());
        // The browser's page plugins, as the other version of this activator starts them.
        BrowserFacade.init(new HashMap<String, Object>());
        // The page-facing JS bridges of the promotion sensors and the open platform.
        WVPluginManager.registerPlugin(PromotionBridge.PLUGIN_NAME, PromotionBridge.class);
        WVPluginManager.registerPlugin(TBWopcJsBridge.WV_API_NAME, TBWopcJsBridge.class);
        WVPluginManager.registerPlugin(WopcWVPlugin.WV_API_NAME, WopcWVPlugin.class);
        // The page's social plugin, which the open platform's social calls without an api hand on to.
        WVPluginManager.registerPlugin(SocialWVPlugin.PLUGIN_NAME, SocialWVPlugin.class);
        WopcWVApi.register();
        WVPluginManager.registerPlugin(WVSkuPlugin.WV_API_NAME, WVSkuPlugin.class);
    }

    @Override
    protected void onStop() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        ChatBundle.release();
        BundlePlatform.unregisterService(BrowserService.class);
        BrowserFacade.destroy();
    }
}
