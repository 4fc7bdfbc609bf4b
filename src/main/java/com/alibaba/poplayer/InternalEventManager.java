/*
 * Shows web-based pop-up layers over the app's activities, driven by lifecycle events and by
 * JavaScript calls from WebViews. Resume callbacks record the current activity in a weak
 * reference, may remove a stale layer from the previous activity, and post a delayed event. When
 * that event runs on the main-thread handler, it is checked against the config manager and the
 * still-current activity before addOrReplaceWebView attaches or reuses a
 * PenetrateWebViewContainer. The nested WindVane plugin reaches this manager through a static weak
 * reference and can pop layers by hand, swap the face adapter for a mock, clear stored counts or
 * open the debug console. Counts live in one private SharedPreferences file.
 */
package com.alibaba.poplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.webview.IWVWebView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.alibaba.poplayer.utils.Monitor;
import com.alibaba.poplayer.utils.PLDebug;
import com.alibaba.poplayer.utils.PopLayerDebugActivity;
import com.alibaba.poplayer.utils.PopLayerLog;
import com.alibaba.poplayer.utils.Utils;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@Monitor.TargetClass
public final class InternalEventManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Used for system services and the preferences file, not for views; views always come from the
     * activity passed in.
     */
    private final Context context;

    /**
     * Supplies the config manager, the face adapter, the manual-popup list and the interceptor
     * that the event pipeline consults.
     */
    private final PopLayer popLayer;
    /**
     * 当前Activity
     */
    @Monitor.TargetField(name = "page")
    private WeakReference<Activity> currentActivity;
    /**
     * 当前WebView
     */
    private static WeakReference<PenetrateWebViewContainer> currentWebViewContainer;
    /**
     * 主线程Handler
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Must be constructed before any page calls the plugin, because execute reports an error while
     * no manager is reachable.
     */
    InternalEventManager(Context context, PopLayer popLayer) {
        this.context = context;
        this.popLayer = popLayer;

        // Static, so the most recently constructed manager is the one every plugin instance talks
        // to; the weak reference lets it be collected.
        PopLayerManager.weakEventManager = new WeakReference<>(this);
        // The name passed here is the one JavaScript must use to reach PopLayerManager.
        WVPluginManager.registerPlugin("WVPopLayerManager", PopLayerManager.class, true);
    }


    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            // Only logs; layer logic waits for onActivityResumed, which runs after create on every
            // return to the foreground.
            String withParam = activity.getIntent() == null ? null : activity.getIntent().getDataString();
            PopLayerLog.logFormat("EventManager.onActivityCreated.activity{%s}.withParam{%s}", activity.getClass().getName(), withParam);
        } catch (Throwable t) {
            PopLayerLog.logError("EventManager.onActivityCreated.error", t);
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            PopLayerLog.logFormat("EventManager.onActivityPaused.activity{%s}", activity.getClass().getName());

        } catch (Throwable e) {
            PopLayerLog.logError("EventManager.onActivityPaused.removeWebView.error.", e);
        }
    }

    /**
     * 切换Activity时，判断是否需要移除上一个Activity上的PopLayer。
     *
     *      1. 嵌入模式的PopLayer不移除。
     *
     *      2. 如果是同一实例，比较intent及其dataString，适用于singleTask。相同则不移除。
     *
     *      3. 其他情况都移除。
     *
     * @param curActivity resume
     * @param preActivity onPause
     */
    private void removePopLayerIfNeed(Activity curActivity, Activity preActivity) {
        // Looks up the container by the fixed id that addOrReplaceWebView gives every container it
        // creates.
        PenetrateWebViewContainer webViewContainer = (PenetrateWebViewContainer) preActivity.findViewById(R.id.poplayer_penetrate_webview_container_id);
        if (webViewContainer != null) {
            // 1. 如果有PopLayer嵌入模式，可能PopLayer视图是嵌在Activity里，所以也不能随便干掉。
            if (webViewContainer.isEmbed()) {
                PopLayerLog.logFormat("EventManager.removePopLayerIfNeed.embed.notRemove.embed");
                return;
            }

            // 2. 如果同为一个Activity 或者 singleTask。那么curIntent是否等于 preIntent.
            // 如果相等，还是不干掉

            boolean notRemove = curActivity == preActivity;

            if (notRemove) {
                // 如果curActivity or preActivity 为null. 就不比较了，统一执行remove操作。
                if (curActivity != null && preActivity != null) {
                    // Both missing intents count as a match, so the layer stays.
                    Intent curIntent = curActivity.getIntent();
                    Intent preIntent = preActivity.getIntent();
                    if (curIntent == null && preIntent == null) {
                        PopLayerLog.logFormat("EventManager.removePopLayerIfNeed.notRemove.curActivity: no intent ");
                    } else if (curIntent == null || preIntent == null) {
                        notRemove = false;
                    } else {
                        String curData = curIntent.getDataString();
                        String preData = preIntent.getDataString();
                        if (curData == null && preData == null) {
                            PopLayerLog.logFormat("EventManager.removePopLayerIfNeed.notRemove.curActivity: no intent.dataString ");
                        } else if (curData == null || preData == null) {
                            notRemove = false;
                        } else {
                            // Exact string match; differing query order or encoding counts as a
                            // different page and the layer is removed.
                            notRemove = curData.equals(preData);
                            PopLayerLog.logFormat("EventManager.removePopLayerIfNeed.notRemove.curActivity: intent.dataString equal:%s", notRemove);
                        }
                    }
                } else {
                    notRemove = false;
                }
                if (notRemove) {
                    PopLayerLog.logFormat("EventManager.removePopLayerIfNeed.notRemove.curActivity == preActivity and curIntent == preIntent ");
                    return;
                }
            }

            // 3. 到这里，需要 remove。
            webViewContainer.removeMe();

            // Reached for any non-embedded container when the activities differ or their intents
            // differ.
            PopLayerLog.logFormat("EventManager.removePopLayerIfNeed.remove");
        }
    }

    /**
     * 1. 检查是否要干掉上一个Activity上的PopLayer+WebView.
     * 2. 触发事件
     * 3. 如果命中事件，添加WebViewContainer to activity. 开始加载URL.
     *
     */
    @Override
    public void onActivityResumed(Activity activity) {
        try {
            // The activity recorded by the previous resume; it may be null on first launch or
            // after collection, in which case nothing is removed.
            Activity preActivity = Utils.getReferent(currentActivity);

            // 检查PopLayerView 是不是要remove...
            // 如果当前界面和PopLayerView嵌在同一个界面
            // 就不干掉了。反之干掉。
            if (preActivity != null) {
                // Must run before currentActivity is overwritten, since the previous activity is
                // only known through that field.
                removePopLayerIfNeed(activity, preActivity);
            }

            // Drops every pending delayed event and retry posted for the previous activity, so a
            // slow event cannot pop a layer onto the wrong page.
            handler.removeCallbacksAndMessages(null);
            // Delayed events capture this reference at dispatch time, and checkConsistency later
            // compares against it.
            currentActivity = new WeakReference<>(activity);

            Intent intent = activity.getIntent();
            String param = null;
            if (intent != null) {
                param = intent.getDataString();
            }
            // Null when the intent is missing, so the current param is reset rather than left from
            // the previous page.
            popLayer.setCurrentParam(param);
            PopLayerLog.logFormat("EventManager.onActivityResumed.activity{%s}.withParam{%s}", activity.getClass().getName(), param);

            // 只允许手动弹出的Activity，不在启动的时候触发PopLayer
            boolean isCurrentActivityManualPop = isManualPopup(activity);
            // A same-instance resume, such as returning from a dialog activity, does not
            // re-trigger, and manual-only activities never auto-trigger.
            if (!isCurrentActivityManualPop && activity != preActivity) {
                // Source code 2 is this class's lifecycle source; the 50 ms delay lets the new
                // activity settle before the window is inspected.
                dispatchEvent(new PopLayer.Event(activity.getClass().getName(), param, 2), 50L); // 留一点缓冲的时间
            }
        } catch (Throwable t) {
            PopLayerLog.logError("EventManager.onActivityResumed.fail.", t);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    /**
     * Runs on the main thread from the dispatched runnable and applies the gates in order:
     * blocked, activity consistency, matching config, accessibility; only then does it build a
     * layer.
     */
    private void addWebViewIfNeed(WeakReference<Activity> go, PopLayer.Event event) throws Exception{
        PopLayerLog.logFormat("EventManager.addWebViewIfNeed.currentConfigSet{%s}.eventType{%s}", popLayer.configManager.getCurrentConfigSet(), PopLayer.Event.Source.toName(event.source));
        if (popLayer.configManager.isBlocked()) {
            return;
        }

        Activity currentActivity = checkConsistency(go);
        if (currentActivity == null) {
            return;
        }

        // find page.
        IConfigItem configItem = popLayer.configManager.findConfigItem(event, currentActivity);
        // No config matching this event and activity means nothing is shown; this is the normal
        // outcome for most resumes.
        if (configItem == null) {
            return;
        }

        // 开启了盲人模式时，不允许弹出。
        if (abortByBlindFunction(configItem)) { return; }

        addOrReplaceWebView(currentActivity, configItem, event);
    }

    /**
     * 判断当前Activity是否只允许手动弹出PopLayer（注解或名单）。
     */
    private boolean isManualPopup(Activity activity) {
        // The annotation is read from the concrete class only, while the list is matched by fully
        // qualified class name.
        PopLayer.PopupOnlyManually popupOnlyManually = activity.getClass().getAnnotation(PopLayer.PopupOnlyManually.class);
        boolean containsInWhiteList = popLayer.manualPopupActivities.contains(activity.getClass().getName());
        PopLayerLog.logFormat("EventManager.isManaulPopup?contains=%s&popupOnlyManually=%s", containsInWhiteList, popupOnlyManually);
        return containsInWhiteList || popupOnlyManually != null;
    }

    /**
     * 开启辅助模式时，是否放弃弹出Layer.
     */
    private boolean abortByBlindFunction(IConfigItem configItem) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null) {
            boolean enabled = accessibilityManager.isTouchExplorationEnabled();
            // A threshold below 1 is treated as penetrating, e.g. the 0.8 default from jsCall
            // aborts when touch exploration is on, while 1.0 does not.
            boolean penetrating = configItem.getModalThreshold() < 1;
            PopLayerLog.logFormat("EventManager.abortByBlindFunction.enabled{%s}&penetrated{%s}", enabled, penetrating);
            // 开启辅助功能和配置为穿透功能时，不让弹出。
            return enabled && penetrating;
        }
        return false;
    }

    /**
     * 事件是延时分发的，所以确认一下传入的Activity仍是当前Activity。
     */
    private Activity checkConsistency(WeakReference<Activity> enterActivityWeakRef) {
        // 1. 传进来的不为空。
        Activity enterActivity = enterActivityWeakRef.get();
        // The activity from dispatch time may have been collected while the event waited on the
        // handler.
        if (enterActivity == null) {
            PopLayerLog.logFormat("EventManager.checkConsistency.return.null=activity");
            return null;
        }

        // 2. 当前Activity也不为空
        Activity curActivity = getCurrentActivity();
        if (curActivity == null) {
            PopLayerLog.logFormat("EventManager.checkConsistency.return.null=mCurrentActivity");
            return null;
        }

        // 3. 如果不是同一个 也重置
        if (!curActivity.equals(enterActivity)) {
            // The user moved to another activity between dispatch and run, so the event is dropped
            // rather than applied to the new page.
            PopLayerLog.logFormat("EventManager.checkConsistency.return.currentActivity!=activity");
            return null;
        }

        PopLayerLog.logFormat("EventManager.checkConsistency.success");

        return enterActivity;
    }

    /**
     * 前提条件都已经满足了，既然要弹了WebView，就按 现在的规则 决定是不是要弹...
     */
    void addOrReplaceWebView(final Activity currentActivity, final IConfigItem configItem, final PopLayer.Event event) {
        // Searches the whole window, so a container attached by an earlier event on this activity
        // is found and its timeout rule decides what happens.
        PenetrateWebViewContainer webViewContainer = (PenetrateWebViewContainer) currentActivity.getWindow().findViewById(R.id.poplayer_penetrate_webview_container_id);


        // 已经存在的情况下，首先要看看存在的PopLayer配置命令...
        if (null != webViewContainer) {

            // 1. 如果设置了0，表示不再需要再次出现，即使时间超过。也不再弹出了。
            double has_shown = webViewContainer.getTimeoutWhenNext();
            // Compared exactly; FakeConfigItem always reports 0, so a hand-popped layer blocks
            // every later layer on that window until it is removed.
            if (0 == has_shown) {
                PopLayerLog.log("EventManager.addOrReplaceWebView.return.alreadyExist.withTimeout{0}?activity=" + currentActivity);
                return;
            }

            // 2. 如果设置了 < 0，表示不作为依据。则直接干掉。然后重新执行一下布局。
            if (has_shown < 0) {
                // 干掉。
                webViewContainer.removeMe();
                // 弹出PopLayer
                addOrReplaceWebView(currentActivity, configItem, event);
                // Re-enters with the same arguments; the second pass builds a new container if the
                // lookup no longer finds the old one.
                return;
            }

            // 3. 如果设置了一个正数，则判断时间是不是已经过了。
            double endtime = System.currentTimeMillis();
            // Treated as milliseconds, since it is subtracted from currentTimeMillis and the
            // difference is divided by 1000 to get seconds.
            double starttime = webViewContainer.birthday;
            double delta = (endtime - starttime)/1000;
            // Example: with a timeout of 5 and a container created 7000 ms ago, delta is 7 > 5, so
            // the old layer is replaced; at 3000 ms it is kept.
            if ( delta > has_shown) {
                // 干掉。
                webViewContainer.removeMe();
                // 弹出PopLayer
                addOrReplaceWebView(currentActivity, configItem, event);
                return;
            }

            // 4. 判断时间内。不作为。
            PopLayerLog.log("EventManager.addOrReplaceWebView.return.alreadyExist.withTimeout{" + has_shown + "}?activity=" + currentActivity);
            return;

        } else {

            // 创建PopLayer.
            final PenetrateWebViewContainer penetrateWebViewContainer = new PenetrateWebViewContainer(currentActivity);
            // This id is how removePopLayerIfNeed and the lookup above find the container again.
            penetrateWebViewContainer.setId(R.id.poplayer_penetrate_webview_container_id);
            // Starts hidden; it becomes visible only through displayMe, which here is called only
            // in the debug case.
            penetrateWebViewContainer.setVisibility(View.INVISIBLE);

            // The face adapter decides the WebView implementation; under mock it is still the
            // delegate's WebView.
            IWVWebView webView = popLayer.faceAdapter.createWebView(currentActivity, popLayer, configItem);

            // 给WebView加个UA标识，判断是不是打开了PopLayer的 H5 页面.
            String injectPopLayer = String.format("javascript:(function () {Object.defineProperty(window,'_ua_popLayer',{value:%s});}());", String.format("\"PopLayer/%s\"", popLayer.getVersion()));
            // Object.defineProperty with only a value makes _ua_popLayer read-only, letting the
            // page detect it runs inside this layer, e.g. "PopLayer/<version>".
            webView.loadUrl(injectPopLayer);
            penetrateWebViewContainer.setWebView(webView);

            // Maps the 0..1 threshold onto an alpha byte, e.g. 0.8 * 255 = 204.0, truncated to
            // 204.
            penetrateWebViewContainer.setPenetrateAlpha((int) (configItem.getModalThreshold() * 255));
            penetrateWebViewContainer.setEmbed(configItem.isEmbed());
            penetrateWebViewContainer.setTimeoutWhenNext(configItem.getTimeoutWhenNext());
            penetrateWebViewContainer.setConfigItem(configItem);

            penetrateWebViewContainer.setPopLayerEvent(event);
            penetrateWebViewContainer.setActivity(currentActivity);

            // 创建了之后， 保存起来
            currentWebViewContainer = new WeakReference<>(penetrateWebViewContainer);
            // Added to the window's content on top of existing views and filling the screen, which
            // is why the window-wide lookup above can find it.
            currentActivity.getWindow().addContentView(penetrateWebViewContainer,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));


            // Keeps the layer above content views added earlier in the same parent.
            penetrateWebViewContainer.bringToFront();
            // The config manager is told before the PopLayer listeners, so any bookkeeping it
            // keeps is in place when they run.
            popLayer.configManager.onWebViewAdded(currentActivity, configItem, penetrateWebViewContainer);
            popLayer.onPopLayerAdded(currentActivity, configItem, penetrateWebViewContainer, event);
            // 调试时直接显示。
            if (PLDebug.shouldDisplayImmediately(configItem)) {
                // Debug configs skip the usual hidden start and are shown right away.
                penetrateWebViewContainer.displayMe();
            }
            PopLayerLog.logFormat("EventManager.addOrReplaceWebView.success.uuid{%s}.attachToActivity{%s}.loadUrl{%s}.use{%s}", configItem.getUuid(), currentActivity, configItem.getUrl(), webView.getClass().getName());
        }
    }

    private SharedPreferences getPreferences() {
        // Every count key shares this one file, so clearCounts wipes all of them together.
        return context.getSharedPreferences("sp_poplayer_xxx_yyy_zzz", Context.MODE_PRIVATE);
    }

    /**
     * 当前PopLayer
     */
    static PenetrateWebViewContainer getCurrentWebViewContainer() {
        // Static and shared by all managers; null once the container is collected or after
        // clearCurrentWebViewContainer.
        return Utils.getReferent(currentWebViewContainer);
    }

    /**
     * 清理当前PopLayer
     */
    static void clearCurrentWebViewContainer() {
        // Only drops the reference; the container itself stays attached to its window.
        currentWebViewContainer = null;
        PopLayerLog.logFormat("InternalEventManager.clearCurrentWebViewContainer");
    }

    /**
     * 获取当前Activity.
     */
    Activity getCurrentActivity() {
        return Utils.getReferent(currentActivity);
    }

    /**
     * 读取指定key上的计数。
     */
    int getPreferenceInt(String key, int defaultValue) {
        // Returns defaultValue when the key has never been incremented or after clearCounts.
        return getPreferences().getInt(key, defaultValue);
    }

    /**
     * 累计到指定key上。
     */
    int incrementCount(String key) {
        // Reads and writes on the caller's thread without locking, so concurrent callers on
        // different threads could both write the same value.
        SharedPreferences preferences = getPreferences();
        int count = preferences.getInt(key, 0);
        SharedPreferences.Editor editor = preferences.edit();
        // apply updates the in-memory value at once and writes to disk asynchronously; e.g. a
        // stored 2 becomes 3 and 3 is returned.
        editor.putInt(key, count + 1).apply();
        return count + 1;
    }

    void clearCounts() {
        // Clears every key in the file, not only those written by incrementCount.
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear().apply();
    }


    /**
     * Negative delays are clamped to 0, so the event still runs asynchronously on the main looper.
     */
    void dispatchEvent(final PopLayer.Event event, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        // Captures the activity current at dispatch time; checkConsistency later rejects the event
        // if a different activity has resumed since.
        final WeakReference<Activity> context = currentActivity;

        handler.postDelayed(new Runnable() {
            // Per-event counter; it lives in this runnable instance, which is reposted as-is on
            // retry.
            private int retryCount;

            @Override
            public void run() {
                try {
                    // An interceptor can swallow the event before any config or activity checks.
                    boolean intercept = popLayer.interceptEvent(event);
                    if (intercept) {
                        PopLayerLog.logFormat("EventManager.interceptEvent");
                        return;
                    }
                    // 配置更新中，稍后重试，最多3次
                    if (popLayer.configManager.isUpdating()  && retryCount++ < 3) {
                        // Reposts itself while the config is updating, at most three times: counts
                        // 0, 1 and 2 pass; on the fourth run the event proceeds even if the update
                        // continues, e.g. 50 + 3 × 300 = 950 ms at most.
                        handler.postDelayed(this, 300);
                        PopLayerLog.log("EventManager$Runnable.run.configUpdating.retry" + retryCount);
                    } else {
                        // Any exception from here on, including a failed view lookup, is caught
                        // and logged so the handler keeps running.
                        addWebViewIfNeed(context, event);
                    }
                } catch (Throwable e) {
                    PopLayerLog.logError("EventManager.addWebViewIfNeed.error", e);
                }
            }
        }, delayMillis);

        PopLayerLog.logFormat("EventManager.dispatchEvent?event=%s&delayMillis=%s", event, delayMillis);
    }

    /**
     * Also cancels retry reposts, since they use the same handler.
     */
    void cancelPendingEvents() {
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * WindVane plugin that exposes the manager to JavaScript; each action parses its params as a
     * JSON object and answers through the callback context.
     */
    public static final class PopLayerManager extends WVApiPlugin {

        /**
         * Set by the InternalEventManager constructor; stays null until one is built.
         */
        private static WeakReference<InternalEventManager> weakEventManager;

        /**
         * 如下三个参数是windvane的通用参数
         *
         * @param action windvane 的action 类型
         * @param params windvane的请求 数据
         * @param wvCallBackContext windvane 回调, 异步接口供js调用
         */
        @Override
        public boolean execute(String action, String params, WVCallBackContext wvCallBackContext) {
            try {
                // The manager may have been collected, so every call re-reads the weak reference.
                InternalEventManager eventManager = weakEventManager == null ? null : weakEventManager.get();
                if (null == eventManager) {
                    PopLayerLog.log("PopLayerManager.execute.nullEventManager");
                    wvCallBackContext.error("");
                    return false;
                }
                // Only the app's own pages may pop or mock layers, reset the counts or open the console.
                if (!"getIP".equals(action) && (mWebView == null || !WindVaneSDK.isTrustedUrl(mWebView.getUrl()))) {
                    // Every action except getIP requires the calling WebView's URL to pass
                    // WindVaneSDK.isTrustedUrl, so call, enableMock, clearCount and openConsole
                    // are refused for other pages.
                    wvCallBackContext.error("PopLayerManager.execute.untrustedPage");
                    return false;
                }

                // Unknown actions fall through to the noMethodFound error below.
                if ("call".equals(action)) {
                    return jsCall(params, eventManager, wvCallBackContext);
                } else if ("enableMock".equals(action)) {
                    return jsEnableMock(eventManager, params, wvCallBackContext);
                } else if ("clearCount".equals(action)) {
                    return jsClearCount(eventManager, wvCallBackContext);
                } else if ("openConsole".equals(action)) {
                    return jsOpenConsole(params);
                } else if ("getIP".equals(action)) {
                    return jsGetIP(wvCallBackContext, eventManager);
                }

                wvCallBackContext.error("PopLayerManager.execute.noMethodFound");
                return false;
            } catch (Throwable t) {
                PopLayerLog.logError("PopLayerManager.execute.error", t);
                wvCallBackContext.error(t.toString() + "\n" + t.getMessage());
                return false;
            }
        }

        /**
         * 获取当前局域网IP
         */
        private boolean jsGetIP(WVCallBackContext wvCallBackContext, InternalEventManager eventManager) throws JSONException {
            // Reads the address of the current Wi-Fi connection.
            WifiManager wifiManager = (WifiManager) eventManager.context.getSystemService(Context.WIFI_SERVICE);
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            // The int holds the lowest-order byte as the first octet, so bytes are printed low to
            // high; an address of 0 prints 0.0.0.0.
            String ip = String.format(Locale.getDefault(), "%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff));
            PopLayerLog.logFormat("PopLayerManager.jsGetIp.ip{%s}", ip);
            wvCallBackContext.success(new JSONObject().put("ip", ip).toString());
            return true;
        }

        /**
         * 打开调试台
         */
        private boolean jsOpenConsole(String params) throws JSONException {
            // A params value that is not a JSON object makes the cast throw; execute catches it
            // and reports through the callback.
            JSONTokener tokener = new JSONTokener(params);
            JSONObject object = (JSONObject) tokener.nextValue();
            String windvane = object.optString("windvane", "");
            // The log cache size defaults to 50 and is passed to the debug activity as a query
            // parameter.
            int logCacheSize = object.optInt("logCacheSize", 50);

            // Starts the console from the plugin's context; no result is sent back to the
            // callback.
            Intent intent = new Intent(mContext, PopLayerDebugActivity.class);
            intent.setData(Uri.parse(String.format("http://console.example/n/poplayerdebug?windvane=%s&log_cache_size=%s", Uri.encode(windvane), logCacheSize)));
            mContext.startActivity(intent);
            return true;
        }

        /**
         * 重置次数
         *
         * @param eventManager 内部对象
         * @param wvCallBackContext windvane context
         * @return 是否成功进入主逻辑
         */
        private boolean jsClearCount(InternalEventManager eventManager, WVCallBackContext wvCallBackContext) {
            eventManager.clearCounts();
            wvCallBackContext.success();
            return true;
        }

        /**
         * 按传入的参数手动弹出PopLayer
         */
        private boolean jsCall(String params, InternalEventManager eventManager, WVCallBackContext wvCallBackContext) throws JSONException {
            PopLayerLog.logFormat("PopLayerManager.jsCall.params{%s}", params);
            JSONTokener tokener = new JSONTokener(params);
            // Only url is required; getString throws when it is missing, and execute turns that
            // into an error callback.
            JSONObject object = (JSONObject) tokener.nextValue();

            String url = object.getString("url");
            // The 0.8 default makes the layer penetrating, and the alpha becomes 204.
            double modalThreshold = object.optDouble("modalThreshold", 0.8);
            String uuid = object.optString("uuid", "");
            String debugInfo = object.optString("debugInfo");
            boolean ignoreTime = object.optBoolean("ignoreTime", true);
            long startTimeStamp = object.optLong("startTimeStamp");
            long endTimeStamp = object.optLong("endTimeStamp");
            String param = object.optString("param", "");
            // The fake item always reports a timeoutWhenNext of 0, so this layer blocks later ones
            // on the same window.
            IConfigItem configItem = new FakeConfigItem(url, modalThreshold, uuid, debugInfo, ignoreTime, startTimeStamp, endTimeStamp);
            // Event with an empty name and source -1, marking it as hand-triggered rather than
            // from the lifecycle.
            PopLayer.Event event = new PopLayer.Event("", param, -1);

            // Goes straight to view creation, skipping the blocked check, config lookup,
            // consistency check and accessibility gate; with no current activity, the exception is
            // reported by execute's catch.
            eventManager.addOrReplaceWebView(eventManager.getCurrentActivity(), configItem, event);

            wvCallBackContext.success();
            return true;
        }

        /**
         * 开启时向{@link InternalEventManager#popLayer}注入假的{@link IFaceAdapter}，关闭时恢复原来的.
         */
        private boolean jsEnableMock(InternalEventManager eventManager, String params, WVCallBackContext wvCallBackContext) throws JSONException, IllegalAccessException, IllegalArgumentException {
            PopLayerLog.logFormat("PopLayerManager.jsEnableMock.params{%s}", params);
            JSONTokener tokener = new JSONTokener(params);
            JSONObject object = (JSONObject) tokener.nextValue();
            boolean enable = object.optBoolean("enable", false);
            String config = object.optString("config", "");

            if (enable) {
                return startMock(eventManager, config, wvCallBackContext);
            } else {
                return stopMock(eventManager, wvCallBackContext);
            }
        }

        private boolean startMock(InternalEventManager eventManager, String config, WVCallBackContext wvCallBackContext) throws IllegalAccessException, IllegalArgumentException, JSONException {
            // Reuses an installed fake by swapping its config, so repeated enable calls never wrap
            // one fake inside another.
            if (eventManager.popLayer.faceAdapter instanceof FakeIFaceAdapter) {
                FakeIFaceAdapter fakeIFaceAdapter = (FakeIFaceAdapter) eventManager.popLayer.faceAdapter;
                fakeIFaceAdapter.mockConfig = new JSONObject(config);
            } else {
                // Wraps the real adapter so that stopMock can restore it from delegate.
                hookFaceAdapter(eventManager.popLayer, new FakeIFaceAdapter(eventManager.popLayer.faceAdapter, new JSONObject(config)));
            }
            // Reloads so that the mocked names and URLs take effect at once.
            eventManager.popLayer.reloadConfig();
            PopLayerLog.logFormat("PopLayerManager.startMock.success");
            wvCallBackContext.success();
            return true;
        }

        private boolean stopMock(InternalEventManager eventManager, WVCallBackContext wvCallBackContext) throws IllegalAccessException, IllegalArgumentException {
            if (eventManager.popLayer.faceAdapter instanceof FakeIFaceAdapter) {
                FakeIFaceAdapter fakeIFaceAdapter = (FakeIFaceAdapter) eventManager.popLayer.faceAdapter;
                // Puts back the adapter that was wrapped when mocking started.
                hookFaceAdapter(eventManager.popLayer, fakeIFaceAdapter.delegate);
                eventManager.popLayer.reloadConfig();
                PopLayerLog.logFormat("PopLayerManager.stopMock.success");
                wvCallBackContext.success();
                return true;
            }
            PopLayerLog.logFormat("PopLayerManager.stopMock.fail");
            // Disabling when no mock is installed is reported as an error.
            wvCallBackContext.error();
            return false;
        }

        /**
         * 通过反射替换PopLayer中类型为IFaceAdapter的字段。
         */
        private void hookFaceAdapter(PopLayer popLayer, IFaceAdapter faceAdapter) throws IllegalAccessException {
            // Replaces the adapter by field value rather than by name: the first declared field
            // holding an IFaceAdapter is reassigned.
            Field iFaceAdapter = null;
            Field[] declaredFields = PopLayer.class.getDeclaredFields();
            // getDeclaredFields has no guaranteed order, and every field visited is made
            // accessible, even ones that are not replaced.
            for (Field field : declaredFields) {
                field.setAccessible(true);
                if (field.get(popLayer) instanceof IFaceAdapter) {
                    iFaceAdapter = field;
                    break;
                }
            }
            // Throws a NullPointerException if no field currently holds an IFaceAdapter.
            iFaceAdapter.set(popLayer, faceAdapter);
        }
    }

    /**
     * Face adapter that answers lookups from a mock JSON object and passes everything else to the
     * wrapped adapter.
     */
    static class FakeIFaceAdapter implements IFaceAdapter {

        private JSONObject mockConfig;
        private final IFaceAdapter delegate;

        public FakeIFaceAdapter(IFaceAdapter delegate, JSONObject mockConfig) {
            this.delegate = delegate;
            this.mockConfig = mockConfig;
        }

        @Override
        public void show(Context context, PopLayer layer) {
            delegate.show(context, layer);
        }

        /**
         * hide and onClose do nothing here, so the wrapped adapter never receives these calls
         * while mocking.
         */
        @Override
        public void hide(Context context, PopLayer layer) {
        }

        @Override
        public void onClose(Context context, PopLayer layer) {
        }

        @Override
        public String getLayerName(Context context, PopLayer layer) {
            // The delegate's value is computed first on every call and returned only when the mock
            // has no such key.
            return mockConfig.optString("poplayer_config", delegate.getLayerName(context, layer));
        }

        @Override
        public String resolveUrl(Context context, PopLayer layer, String s) {
            // Uses the requested key itself as the mock key, so the mock JSON maps those keys
            // straight to the URLs it wants.
            return mockConfig.optString(s, delegate.resolveUrl(context, layer, s));
        }

        @Override
        public String getLayerUrl(Context context, PopLayer layer) {
            return mockConfig.optString("poplayer_black_list", delegate.getLayerUrl(context, layer));
        }

        @Override
        public void notifyEvent(Context context, PopLayer layer, String s) {
            delegate.notifyEvent(context, layer, s);
        }

        @Override
        public IWVWebView createWebView(Activity activity, PopLayer layer, IConfigItem configItem) {
            return delegate.createWebView(activity, layer, configItem);
        }

        @Override
        public View createView(Context context, PopLayer layer, String text) {
            return delegate.createView(context, layer, text);
        }

        @Override
        public long getDuration(Context context, PopLayer layer) {
            return delegate.getDuration(context, layer);
        }
    }

    /**
     * Minimal config item built from jsCall params; it has no URIs, no extra, is never embedded
     * and never allows reshowing.
     */
    static class FakeConfigItem implements IConfigItem {

        private final String url;
        private final double modalThreshold;
        private final String uuid;
        private final String debugInfo;
        private final boolean ignoreTimeFlag;
        private final long startTimeStamp;
        private final long endTimeStamp;

        /**
         * Private, so only code in this file (jsCall) can build one.
         */
        private FakeConfigItem(String url, double modalThreshold, String uuid, String debugInfo, boolean ignoreTimeFlag, long startTimeStamp, long endTimeStamp) {
            this.url = url;
            this.modalThreshold = modalThreshold;
            this.uuid = uuid;
            this.debugInfo = debugInfo;
            this.ignoreTimeFlag = ignoreTimeFlag;
            this.startTimeStamp = startTimeStamp;
            this.endTimeStamp = endTimeStamp;
        }

        @Override
        public String getUri() {
            return null;
        }

        @Override
        public String[] getUris() {
            return new String[0];
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public double getModalThreshold() {
            return modalThreshold;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public void setJsonString(String s) {
        }

        @Override
        public boolean isEmbed() {
            return false;
        }

        @Override
        public JSONObject getExtra() {
            return null;
        }

        @Override
        public double getTimeoutWhenNext() {
            // 0 means an existing layer is never replaced; see the first check in
            // addOrReplaceWebView.
            return 0;
        }

        @Override
        public String getDebugInfo() {
            return debugInfo;
        }

        @Override
        public boolean ignoreTime() {
            return ignoreTimeFlag;
        }

        @Override
        public long getStartTimeStamp() {
            return startTimeStamp;
        }

        @Override
        public long getEndTimeStamp() {
            return endTimeStamp;
        }
    }

}
