/*
 * Registers the browser's extra JavaScript bridge plugins and aliases with WVPluginManager, and
 * adds a BizDetailListener to WVEventService. A static initialized flag makes repeated init calls
 * do nothing, and destroy acts only after init. destroy before init has no effect, and init after
 * destroy repeats the whole registration.
 */
package com.taobao.browser.cun;

import android.taobao.promotion.core.jsbridge.PromotionBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.service.WVEventService;

import com.taobao.browser.cun.listener.BizDetailListener;
import com.taobao.browser.cun.plugin.TBMyTaobaoWebAppInterface;
import com.taobao.browser.cun.plugin.TBUrlCacheAndDevice;
import com.taobao.browser.cun.plugin.TBWVImageURLParser;
import com.taobao.browser.jsbridge.H5AudioPlayer;
import com.taobao.browser.jsbridge.TBUserTrackHelper;
import com.taobao.browser.jsbridge.TBWeakNetStatus;
import com.taobao.browser.jsbridge.WVLocationProxy;
import com.taobao.browser.jsbridge.WVTBLocation;
import com.taobao.browser.jsbridge.WVUIImagepreview;

public class ExtensionJsApiManager {

    /**
     * Set by init and cleared by destroy; being static, it is shared by every caller.
     */
    private static boolean initialized;
    /**
     * Kept so destroy removes the same listener instance that init added.
     */
    private static BizDetailListener bizDetailListener;

    public static void init() {
        if (!initialized) {
            initialized = true;

            bizDetailListener = new BizDetailListener();
            WVEventService.getInstance().addEventListener(bizDetailListener);

            // 插件注册
            WVPluginManager.registerPlugin("TBMyTaobaoWebAppInterface", TBMyTaobaoWebAppInterface.class, true);
            WVPluginManager.registerPlugin("TBUserTrackHelper", TBUserTrackHelper.class, true);
            WVPluginManager.registerPlugin("TBWeakNetStatus", TBWeakNetStatus.class, true);
            WVPluginManager.registerPlugin("WVLocation", WVLocationProxy.class, true);
            WVPluginManager.registerPlugin("H5AudioPlayer", H5AudioPlayer.class, true);
            WVPluginManager.registerPlugin("WVUIImagepreview", WVUIImagepreview.class, true);
            WVPluginManager.registerPlugin("WVTBLocation", WVTBLocation.class, true);
            // Uses the two-argument overload, unlike every other plugin here, which also passes
            // true.
            WVPluginManager.registerPlugin("TaobaoPromotionModule", PromotionBridge.class);
            WVPluginManager.registerPlugin("TBWVImageURLParser", TBWVImageURLParser.class, true);
            // TBUrlCacheAndDevice is registered under three plugin names, so calls to TBURLCache,
            // TBDeviceInfo and TBQGURLCache all reach that one class.
            WVPluginManager.registerPlugin("TBURLCache", TBUrlCacheAndDevice.class, true);
            WVPluginManager.registerPlugin("TBDeviceInfo", TBUrlCacheAndDevice.class, true);
            WVPluginManager.registerPlugin("TBQGURLCache", TBUrlCacheAndDevice.class, true);

            // JSBridge 别名注册
            WVPluginManager.registerAlias("TBURLCache", "setRemindFinish", "TBURLCacheAlias", "setRemindFinish");
            // Each alias pairs a TBURLCache method with the method of the same name under
            // TBURLCacheAlias.
            WVPluginManager.registerAlias("TBURLCache","addCalendarPlan", "TBURLCacheAlias", "addCalendarPlan");
            WVPluginManager.registerAlias("TBURLCache","cancelCalendarPlan", "TBURLCacheAlias", "cancelCalendarPlan");
            WVPluginManager.registerAlias("TBURLCache","checkCalendarPlanIsExist", "TBURLCacheAlias", "checkCalendarPlanIsExist");
            WVPluginManager.registerAlias("TBURLCache","getCalendarPlansBySourceId", "TBURLCacheAlias", "getCalendarPlansBySourceId");
        }
    }

    public static void destroy() {
        if (initialized) {
            initialized = false;

            // Only the event listener is removed; the plugin and alias registrations made by init
            // stay in WVPluginManager.
            WVEventService.getInstance().removeEventListener(bizDetailListener);
            bizDetailListener = null;
        }
    }

}
