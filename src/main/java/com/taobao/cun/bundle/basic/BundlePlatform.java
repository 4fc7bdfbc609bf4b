/*
 * Static front door to the bundle system. init reads the given config asset as an INI file, builds
 * the shared BundleContext and the service cache and BundleManager on top of it, starts the older
 * activators from their own config, and then loads the bundles allowed in this process. Every
 * other method delegates to those shared objects: services go to the ServiceCache, routes, actions
 * and conditions to the router bus, messages to the message manager and lifecycle callbacks to
 * their manager. Until init runs, the static fields are null, so those delegating calls throw
 * NullPointerException.
 */
package com.taobao.cun.bundle.basic;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.taobao.cun.bundle.extension.BundleRuntime;
import com.taobao.cun.bundle.extension.BundleUtil;
import com.taobao.cun.bundle.extension.service.ServiceCache;
import com.taobao.cun.bundle.framework.BundleClassloaderProvider;
import com.taobao.cun.bundle.framework.BundleContext;
import com.taobao.cun.bundle.framework.BundleFactory;
import com.taobao.cun.bundle.framework.BundleManager;
import com.taobao.cun.bundle.framework.BundleOption;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.framework.condition.Condition;
import com.taobao.cun.bundle.framework.lifecycle.BundleLifeCycleCallback;
import com.taobao.cun.bundle.framework.router.RouteResultHandler;
import com.taobao.cun.bundle.framework.router.RouterAction;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.bundle.framework.service.ServiceCallback;
import com.taobao.cun.bundle.framework.ui.IBundleUiBridge;
import com.taobao.cun.bundle.framework.ui.UiBridge;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.ini4j.Config;
import org.ini4j.Ini;

import unnamed.BundleLoader;

/**
 * BundlePlatform是Bundle运行环境，Bundle的门面类，应用需要调用BundlePlatform来使用Bundle体系的能力，如服务发现，路由，消息总线等；
 */
public class BundlePlatform {
    /**
     * Wraps the context's service manager; null until init.
     */
    private static ServiceCache serviceCache;

    /**
     * Set by init and used by filterBundles to compare the package name with the current process
     * name.
     */
    private static Context context;
    private static BundleManager bundleManager;
    private static BundleContext bundleContext;
    /** The asset that lists the older activators, in the same [bundle] form. */
    private static final String BASIC_BUNDLE_CONFIG = "bundles_basic_config.ini";
    /**
     * Kept so that shutdown can stop the activators it started; stays null if its constructor
     * threw.
     */
    private static BundleLoader basicBundleLoader;

    /**
     * Steps run in this order: the runtime option and UI bridge, the config read, the context with
     * its service cache and manager, the older activators, and then bundle loading.
     */
    public static void init(Context context, String bundleConfig, ExecutorService executorService, BundleFactory bundleFactory, BundleClassloaderProvider classloaderProvider, IBundleUiBridge uiBridge, BundleOption option) {
        long start = SystemClock.elapsedRealtime();
    	BundlePlatform.context = context;
        BundleRuntime.init(option);
        UiBridge.setBridge(uiBridge);

        Map<String, String> appProperties = new HashMap<String, String>();
        List<Map<String, String>> bundles = new ArrayList<Map<String,String>>();

        Ini ini = new Ini();

        Config config = Config.getGlobal();
        // With multi-section on, repeated [bundle] sections are all kept, so getAll returns one
        // map per section; two [bundle] entries give a two-element list. This changes the global
        // ini4j config for the whole process.
        config.setMultiSection(true);

        ini.setConfig(config);

        // A failure reading the config goes to BundleRuntime.printIfDebug, and setup still
        // continues. If it fails before the sections are copied, the app properties and bundle
        // list stay empty.
        InputStream inputStream = null;
        try {
		    inputStream = context.getAssets().open(bundleConfig);
            ini.load(inputStream);

            // When the file has no [app] section this is null and putAll throws, so the [bundle]
            // sections are skipped as well.
            Map<String, String> app = ini.get("app");
            appProperties.putAll(app);
            bundles.addAll(ini.getAll("bundle"));
        } catch (Exception e) {
            BundleRuntime.printIfDebug(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    BundleRuntime.printIfDebug(e);
                }
            }
        }

        // The logged time covers only the config read, measured from the start of init.
        Log.d("BundlePlatform", "read init time:" + (SystemClock.elapsedRealtime() - start));

        // The service cache and the bundle manager are both built on this context, so it must
        // exist first.
        bundleContext = new BundleContext(executorService, classloaderProvider, option);
        serviceCache = new ServiceCache(bundleContext.getServiceManager());
        bundleManager = new BundleManager(bundleContext, bundleFactory);
        // The older activators (BasicBundleActivator, ContainerListener) start through their own
        // loader, before the bundles here resume, which use the services they register.
        try {
            basicBundleLoader = new BundleLoader();
            basicBundleLoader.loadConfig(context, BASIC_BUNDLE_CONFIG, executorService, null);
        } catch (Exception e) {
            // Like a failure reading the config above: the bundles here still start.
            BundleRuntime.printIfDebug(e);
        }
        // Only the bundles that pass filterBundles for this process are loaded, together with the
        // [app] entries.
        bundleManager.loadBundles(appProperties, filterBundles(bundles));
    }

    public static void shutdown() {
        // Stops this manager's bundles before the older activators, the reverse of their start
        // order; both null checks make it do nothing before init.
        if (bundleManager != null) {
            bundleManager.stopBundles();
        }
        if (basicBundleLoader != null && basicBundleLoader.getBundleManager() != null) {
            basicBundleLoader.getBundleManager().stopAll();
        }
    }

    public static BundleManager getBundleManager() {
        return bundleManager;
    }

    /**
     * 只在主进程加载的Bundle会在其他进程中被过滤掉
     */
    private static List<Map<String, String>> filterBundles(List<Map<String, String>> bundles) {
        List<Map<String, String>> filterResult = new ArrayList<Map<String, String>>();
        if (bundles != null) {
            // The process counts as main when its name equals the package name; a process named
            // with the package name plus ":push" does not.
            boolean isMainProcess = context.getPackageName().equals(BundleUtil.getCurrentProcessName());

            for (Map<String, String> bundle : bundles) {
                // A missing key gives Boolean.valueOf(null), which is false. So only a value of
                // "true", in any letter case, keeps a bundle outside the main process.
                Boolean anyProcess = Boolean.valueOf(bundle.get("bundle-loadbyanyprocess"));
                if (anyProcess) {
                    filterResult.add(bundle);
                } else {
                    if (isMainProcess) {
                        filterResult.add(bundle);
                    }
                }
            }
        }
        return filterResult;
    }

    /**
     * Service 查找
     */
    public static <T> T getService(Class<T> clazz){
        // Throws NullPointerException before init; otherwise it returns what the cache holds for
        // the class, and callers such as AppBridge use the result directly.
        return serviceCache.getService(clazz);
    }

    public static <T> void registerService(Class<T> clazzName, T instance){
        serviceCache.registerService(clazzName, instance);
    }

    /**
     * 移除一个已注册的 Service
     */
    public static <T> void unregisterService(Class<T> clazz){
    	serviceCache.unregisterService(clazz);
    }

    /**
     * 订阅Service变化
     */
    public static void addServiceCallback(ServiceCallback callback) {
        serviceCache.addCallback(callback);
    }

    public static void removeServiceCallback(ServiceCallback callback) {
        serviceCache.removeCallback(callback);
    }

    /**
     * 增加路由Action
     */
    public static void addRouterAction(RouterAction action) {
        // Actions, conditions and routes all share the router bus owned by the context that init
        // builds.
        bundleContext.getRouterBus().addAction(action);
    }

    public static void removeRouterAction(RouterAction action) {
        bundleContext.getRouterBus().removeAction(action);
    }

    /**
     * 增加路由Condition
     */
    public static void addCondition(Condition condition){
        bundleContext.getRouterBus().addCondition(condition);
    }

    public static void removeCondition(Condition condition){
        bundleContext.getRouterBus().removeCondition(condition);
    }

    /**
     * 路由到指定url
     *
     * @param context
     * @param url
     */
    public static void route(Context context, String url){
        // Routes with no result handler, so the outcome is not reported back.
        routeWithHandler(context, url, null);
    }

    public static void routeWithHandler(Context context, String url, RouteResultHandler handler){
        bundleContext.getRouterBus().route(context, url, handler);
    }

    public static void routeMessage(RouterMessage message, RouteResultHandler handler){
        // Dispatches an already built RouterMessage instead of parsing a URL.
        bundleContext.getRouterBus().dispatch(message, handler);
    }

    /**
     * @param <T>  继承自Message类型
     * @param type 注册的 Message 类型
     * @param receiver  接收该类型 Message 的回调接口
     */
    public static <T extends Message> void registerReceiver(Class<T> type, MessageReceiver<T> receiver) {
        bundleContext.getMessageManager().register(type, receiver);
    }

    public static <T extends Message> void unregisterReceiver(Class<T> type, MessageReceiver<T> receiver) {
        bundleContext.getMessageManager().unregister(type, receiver);
    }

    public static <T extends Message> void sendMessage(T message){
        // Posts to the context's message manager, where registerReceiver and unregisterReceiver
        // add and remove receivers by message type.
        bundleContext.getMessageManager().post(message);
    }

    public static Context getContext() {
        return context;
    }

    public static void addLifeCycleCallback(BundleLifeCycleCallback callback){
        // Lifecycle callbacks live in the context's callback manager, not in the bundle manager.
        bundleContext.getLifeCycleCallbackManager().addCallback(callback);
    }

    public static void removeLifeCycleCallback(BundleLifeCycleCallback callback){
        bundleContext.getLifeCycleCallbackManager().removeCallback(callback);
    }
}
