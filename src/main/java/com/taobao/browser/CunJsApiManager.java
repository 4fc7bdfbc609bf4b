/*
 * Sets up the WindVane JavaScript bridge for the app's web views. Loading the class adds a
 * monitoring filter for backward events and a security filter for forward events, and sets the
 * global context and the TaoLog implementation. start registers named plugins, method aliases, a
 * BrowserController handler and a JS event listener once per start-stop cycle, and stop removes
 * the listener, two plugins and the handler. registerJsObjects attaches per-web-view objects and,
 * for activity contexts, a compat plugin configured from the "CunCompatMode" intent extra.
 */
package com.taobao.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.config.ModuleConfig;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.jsbridge.api.WVMotion;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.taobao.windvane.util.TaoLog;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.filter.MonitorWebViewClientFilter;
import com.taobao.browser.filter.SecurityWebViewClientFilter;
import com.taobao.browser.jsbridge.AudioRecordWVPlugin;
import com.taobao.browser.jsbridge.BuyBridge;
import com.taobao.browser.jsbridge.CtUserTrackPlugin;
import com.taobao.browser.jsbridge.CunBasePlugin;
import com.taobao.browser.jsbridge.CunCompatPlugin;
import com.taobao.browser.jsbridge.CunContactPlugin;
import com.taobao.browser.jsbridge.CunNative;
import com.taobao.browser.jsbridge.CunRouterPlugin;
import com.taobao.browser.jsbridge.CunUiPlugin;
import com.taobao.browser.jsbridge.DevelopTool;
import com.taobao.browser.jsbridge.WVLocalConfig;
import com.taobao.browser.jsbridge.WVTBBase;
import com.taobao.browser.jsbridge.WVUICityList;
import com.taobao.browser.jsbridge.WVUIFlowBar;
import com.taobao.browser.jsbridge.WVVideoPlay;
import com.taobao.browser.jsbridge.WVWindow;
import com.taobao.browser.jsbridge.WebAppInterface;
import com.taobao.browser.jsbridge.WebAppUrl;
import com.taobao.browser.listener.JsEventListener;
import com.taobao.cun.bundle.framework.extension.components.EventPlugin;
import com.taobao.browser.utils.log.TLogImpl;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.tao.Globals;

class CunJsApiManager {

    private static final String TAG = CunJsApiManager.class.getSimpleName();

    /**
     * Set by start and cleared by stop. It makes repeated start calls, or stop calls before any
     * start, do nothing.
     */
    private static boolean initialized = false;

    /**
     * Created in registerExtraPlugins, then removed and set to null by stop.
     */
    private static JsEventListener eventListener;

    static {
        // Runs once when the class is first loaded, before any start or registerJsObjects call can
        // run.
        WVEventService.getInstance()
                .addEventListener(new MonitorWebViewClientFilter(), WVEventService.WV_BACKWARD_EVENT);
        WVEventService.getInstance()
                .addEventListener(new SecurityWebViewClientFilter(), WVEventService.WV_FORWARD_EVENT);
        // If reading the application fails, the error is logged and GlobalConfig.context stays
        // unset. registerJsObjects later fills it from CunAppContext if it is still null.
        try {
            if (Globals.getApplication() != null) {
                GlobalConfig.context = Globals.getApplication();
            }
        } catch (Exception e) {
            TaoLog.e(TAG, "config Observer update config fail: " + e.getMessage());
        }
        // All later TaoLog calls in the process go through TLogImpl.
        TaoLog.setImpl(new TLogImpl());
    }

    public static void registerJsObjects(Context context, WVUCWebView webView, Handler handler) {
        WVTBBase wvtbBase = new WVTBBase();
        // TBBase receives the application context, while WVMotion receives the context as given.
        wvtbBase.initialize(context.getApplicationContext(), webView);
        webView.addJsObject("TBBase", wvtbBase);

        WVMotion motionPlugin = new WVMotion();
        motionPlugin.initialize(context, webView);
        webView.addJsObject("WVMotion", motionPlugin);
        // Compat setup reads the activity's launch intent, so non-activity contexts skip it.
        if (context instanceof Activity) {
            initCompatPlugin((Activity) context, webView, handler);
        }

        // Fallback for when the static initializer left the global context unset.
        if (GlobalConfig.context == null) {
            GlobalConfig.context = CunAppContext.getApplication();
        }
        ModuleConfig.getInstance().saveConfig();
    }

    public static void start() {
        if (!initialized) {
            initialized = true;
            //注册插件
            registerPlugins();

            registerExtraPlugins();
        }
    }

    /**
     * Only the action and Route plugins and handler 1105 are unregistered. The other plugins and
     * aliases from start stay registered, and a later start registers all of them again.
     */
    public static void stop() {
        if (initialized) {
            initialized = false;
            WVEventService.getInstance().removeEventListener(eventListener);
            eventListener = null;

            WVPluginManager.unregisterPlugin("action");
            WVPluginManager.unregisterPlugin("Route");

            // The code under which registerExtraPlugins added CunNative's handler.
            BrowserController.unregisterHandler(1105);
        }
    }

    private static void registerPlugins() {
        WVPluginManager.registerPlugin("WebAppInterface", WebAppInterface.class, true);
        WVPluginManager.registerPlugin("BuyBridgeComponent", BuyBridge.class, true);
        WVPluginManager.registerPlugin("WVUIFlowBar", WVUIFlowBar.class, true);
        WVPluginManager.registerPlugin("WVVideoPlay", WVVideoPlay.class, true);
        WVPluginManager.registerPlugin("WVWebUrl", WebAppUrl.class, true);
        WVPluginManager.registerPlugin("WVWindow", WVWindow.class, true);
        WVPluginManager.registerPlugin("WVUICityList", WVUICityList.class, true);
        // An alias maps a JS object and method name to a registered plugin and method, so
        // Base.openWindow calls WVWindow.openWindow.
        WVPluginManager.registerAlias("Base", "openWindow", "WVWindow", "openWindow");

        // 调试辅助工具
        WVPluginManager.registerPlugin("DevelopTool", DevelopTool.class, true);
        WVPluginManager.registerAlias("WVDevelopTool", "isACCSEnabled", "DevelopTool", "isACCSEnabled");
        WVPluginManager.registerAlias("WVDevelopTool", "setACCSEnabled", "DevelopTool", "setACCSEnabled");
        // Alias and target method names can differ: WVDevelopTool.isSPDYDemote calls
        // DevelopTool.isDemoteSPDY.
        WVPluginManager.registerAlias("WVDevelopTool", "isSPDYDemote", "DevelopTool", "isDemoteSPDY");
        WVPluginManager.registerAlias("WVDevelopTool", "setSPDYDemote", "DevelopTool", "demoteSPDY");
        WVPluginManager.registerAlias("WVDevelopTool", "setHostIP", "DevelopTool", "setHostIP");

        WVPluginManager.registerPlugin("WVAudioRecord", AudioRecordWVPlugin.class, true);

        // 原生获取配置信息
        WVPluginManager.registerPlugin("WVLocalConfig", WVLocalConfig.class, true);
        WVPluginManager.registerPlugin("WVStandardEventCenter", WVStandardEventCenter.class);
    }

    private static void registerExtraPlugins() {
        WVPluginManager.registerPlugin("WVNative", CunNative.class, true);
        // The handler is registered under 1105, the code stop removes.
        BrowserController.registerHandler(1105, CunNative.handler);

        WVPluginManager.registerPlugin("Route", CunRouterPlugin.class);
        WVPluginManager.registerAlias("CUNRoute", "openPage", "Route", "openPage");

        WVPluginManager.registerPlugin("action", EventPlugin.class);
        WVPluginManager.registerPlugin("UT", CtUserTrackPlugin.class);
        WVPluginManager.registerPlugin("CUNBase", CunBasePlugin.class);
        WVPluginManager.registerPlugin("UIService", CunUiPlugin.class);
        WVPluginManager.registerPlugin("CUNContact", CunContactPlugin.class);

        // Several JS names reach one method: CUNSms.sendSMS and SMSService.sendSMS both call
        // CUNBase.sendSMS.
        WVPluginManager.registerAlias("CUNSms", "sendSMS", "CUNBase", "sendSMS");
        WVPluginManager.registerAlias("SMSService", "sendSMS", "CUNBase", "sendSMS");
        WVPluginManager.registerAlias("CUNUI", "back2Index", "UIService", "back2Index");
        WVPluginManager.registerAlias("CUNUI", "alert", "UIService", "alert");
        WVPluginManager.registerAlias("CUNUI", "confirm", "UIService", "confirm");
        WVPluginManager.registerAlias("CUNUI", "showSingleSelect", "UIService", "showSingleSelect");
        WVPluginManager.registerAlias("CUNUI", "showDatePicker", "UIService", "showDatePicker");
        WVPluginManager.registerAlias("CUNUI", "showItemsDialog", "UIService", "showItemsDialog");
        WVPluginManager.registerAlias("CUNWVConfig", "getOrangeConfig", "CUNBase", "getOrangeConfig");
        WVPluginManager.registerAlias("CommonService", "postMessage", "CUNBase", "postMessage");
        WVPluginManager.registerAlias("CommonService", "setDisappearIntercept", "CUNBase", "setDisappearIntercept");

        // Added without an event type, unlike the two filters in the static initializer. Its
        // reference is kept so stop can remove it.
        eventListener = new JsEventListener();
        WVEventService.getInstance().addEventListener(eventListener);
    }

    /**
     * Adds the compat plugin only when the "CunCompatMode" extra parses to a JSON object. Its
     * ExitMessage and HideTitle keys tune the plugin and the title bar.
     */
    static void initCompatPlugin(Activity context, WVUCWebView webView, Handler handler) {
        Intent intent = context.getIntent();
        if (intent != null) {
            JSONObject jsonObject = null;
            try {
                // A missing or malformed extra leaves jsonObject null, so no compat plugin is
                // added.
                jsonObject = JSONObject.parseObject(intent.getStringExtra("CunCompatMode"));
            } catch (Exception e) {
                // do nothing
            }
            if (jsonObject != null) {
                CunCompatPlugin compatPlugin = new CunCompatPlugin();
                compatPlugin.initialize(context, webView, null);
                // When ExitMessage parses to a framework Message, the plugin is given it. When it
                // does not parse, no exit message is set.
                Message destoryMsg = BrowserFacade.parseMessage(jsonObject.getString("ExitMessage"));
                if (destoryMsg != null) {
                    compatPlugin.setDestoryMsg(destoryMsg);
                }
                // With HideTitle true and a handler present, message 1125 with obj "1" goes to
                // that handler's target.
                if (jsonObject.getBooleanValue("HideTitle") && handler != null) {
                    // 1125: hide the action bar
                    android.os.Message msg = handler.obtainMessage(1125, "1");
                    msg.sendToTarget();
                }
                webView.addJsObject("CunCompatPlugin", compatPlugin);
            }
        }
        // Runs whether or not compat mode was set, and any exception from resumeTimers is ignored.
        if (webView != null) {
            try {
                webView.resumeTimers();
            } catch (Exception e) {
                // do nothing
            }
        }
    }
}
