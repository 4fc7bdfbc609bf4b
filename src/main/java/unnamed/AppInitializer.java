/*
 * Runs one-time application start-up and keeps the resulting state in static fields: the build
 * info, a general preferences store, the Application, a bitmap memory cache created on first use,
 * the app key and the process name. init applies the build config and starts a background
 * DeferredInitTask for TLog and the security guard. It then runs initAppMonitor and initMtop on
 * the calling thread, and in the main process only it also sets up UT analytics and a network-type
 * listener, with PerformanceMonitor.recordStage marking each step. getContext and getApplication
 * fall back to other providers when init has not run.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.config.AppConfig;
import com.taobao.statistic.TBS;
import com.taobao.tao.log.TLogController;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;
import com.ut.mini.UTAnalytics;
import com.ut.mini.core.sign.UTSecuritySDKRequestAuthentication;

import mtopsdk.common.util.LocalConfig;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopSetting;

public class AppInitializer {

    /**
     * Set inside init; until then getApplication falls back to CunAppContext.
     */
    private static Application application;
    /**
     * Cache for getAppKey; stays null until a key has been read from the security store.
     */
    private static String appKey = null;
    private static BuildInfo initConfig;
    private static String processName;
    /**
     * volatile so that the double-checked creation in getMemoryCache publishes a fully built cache
     * to other threads.
     */
    private static volatile BitmapLruCache memoryCache;
    /**
     * Set in init to one sixteenth of the VM heap limit in bytes, for example 16 MB for a 256 MB
     * limit.
     */
    private static int maxCacheSize;
    private static boolean initialized;
    private static PrefsStore generalStorage;

    /**
     * @param application The application instance
     * @param buildInfo Required. Contains build information.
     */
    public static void init(Application application, BuildInfo buildInfo) {
        if (!initialized) {
            initConfig = buildInfo;
            // Applied first because the Mtop, app key and UT steps below read AppConfig's daily,
            // preview, debug and online flags.
            AppConfig.applyConfig(buildInfo);
            PerformanceMonitor.recordStage("APP_CONFIG");
            generalStorage = new PrefsStore("general_storage", application);
            // Set before the remaining steps, so if a later step throws, init is still marked done
            // and later calls do nothing.
            initialized = true;

            // Stored before any step that calls getContext or getApplication, so those steps see
            // this application and not the fallback.
            AppInitializer.application = application;
            // bitmap lru 缓存初始化
            maxCacheSize = (int)(Runtime.getRuntime().maxMemory() >> 4);
            Context context = AppInitializer.application.getApplicationContext();
            AppEnvironment.init(context, buildInfo.packageName, buildInfo.ttid, buildInfo.appVersion, buildInfo.appName);
            PerformanceMonitor.recordStage("DEVICE_INFO");
            // TLog and security guard setup run on the background executor, so they may still be
            // running while the steps below execute.
            BackgroundExecutor2.getInstance().getExecutor().execute(new DeferredInitTask());

            initAppMonitor();
            PerformanceMonitor.recordStage("APP_MONITOR");
            initMtop();
            PerformanceMonitor.recordStage("MTOP");
            // Compares the package name with this process's name, which is taken from the
            // running-process list.
            boolean inMainProcess = isMainProcess(context);
            if (inMainProcess) {
                initUt(buildInfo);
                PerformanceMonitor.recordStage("UT");
            }
            if (inMainProcess) {
                // Registers NetworkTypeUpdater so that AppConfig.revision follows connectivity
                // changes.
                NetworkMonitor.registerReceiver(new NetworkTypeUpdater(context));
            }
            PerformanceMonitor.recordStage("NETWORK");
        }
    }

    public static boolean isMainProcess(Context app) {
        // A secondary process has a name other than the package name and gets false; if the pid is
        // not found, the name is empty and the result is also false.
        return app.getPackageName().equals(getProcessName());
    }

    public static void destroy() {
        TBS.uninit();
    }

    public static BitmapLruCache getMemoryCache() {
        // Double-checked locking: the first read avoids taking the lock once the cache exists, and
        // the second check inside the lock keeps two threads from both creating one.
        if (memoryCache == null) {
            synchronized (AppInitializer.class) {
                if (memoryCache == null) {
                    memoryCache = new BitmapLruCache(application.getApplicationContext(), maxCacheSize);
                }
            }
        }
        return memoryCache;
    }

    /**
     * The application's context; before the app's start has set one, the bundle platform's.
     */
    public static Context getContext() {
        Application app = getApplication();
        return app != null ? app.getApplicationContext() : BundlePlatform.getContext();
    }

    /**
     * The application that init was given, else the one the app starts with (CunAppContext).
     */
    public static Application getApplication() {
        return application != null ? application : CunAppContext.getApplication();
    }

    static void initSecurityGuard() {
        // init security guard interface
        SecurityGuardManager.getInitializer().initialize(getContext());
    }

    private static void initMtop() {
        //setting mtop
        AppEnvironment appEnv = AppEnvironment.getInstance();
        MtopSetting.setAppVersion(appEnv.getMtopAppVersion());
        MtopSetting.setAppKeyIndex(0, 1);

        // mtop sdk正式环境接口
        EnvModeEnum envMode = EnvModeEnum.ONLINE;//上线
        // Daily takes priority over preview; with neither flag set, the online environment stays.
        if (AppConfig.isDaily()) {
            envMode = EnvModeEnum.TEST;//日常
        } else if (AppConfig.isPreview()) {
            envMode = EnvModeEnum.PREPARE;//灰度
        }
        Mtop instance = Mtop.instance(getContext(), appEnv.getTtid());
        // Mtop logging is switched on in every configuration except online.
        instance.switchEnvMode(envMode).logSwitch(!AppConfig.isOnline());

        // Debug builds turn off SPDY and SSL in Mtop's local config.
        if (AppConfig.isDebug()) {
            LocalConfig.getInstance().enableSpdy= false;
            LocalConfig.getInstance().enableSsl = false;
        }
    }

    public static String getAppKey() {
        String result;
        // Returns the cached key if it is not blank; otherwise it reads the key from the security
        // guard's static data store.
        if (StringUtils2.isNotBlank(appKey)) {
            result = appKey;
        } else {
            SecurityGuardManager sgMgr = SecurityGuardManager.getInstance(getContext());
            // Stays empty when the manager or the store is missing; that result is not cached, so
            // the next call tries again.
            result = "";
            if (sgMgr != null) {
                IStaticDataStoreComponent storeComp = sgMgr.getStaticDataStoreComp();
                if (storeComp != null) {
                    // Daily builds read key index 1 and every other build reads index 0.
                    int index = AppConfig.isDaily() ? 1 : 0;
                    //存储2套key ，如果是3个,则修改后面的值
                    result = storeComp.getAppKeyByIndex(index);
                    // Cached as read; if it is blank, the isNotBlank check makes the next call
                    // read it again.
                    appKey = result;
                }
            }
        }
        return result;
    }

    private static void initUt(BuildInfo buildInfo) {
        if (AppConfig.isDebug()) {
            UTAnalytics.getInstance().turnOnDebug();
        }
        // The UT instance gets the same context, application, ttid channel and app version that
        // the other SDKs were given.
        UTAnalytics.getInstance().setContext(getContext());
        UTAnalytics.getInstance().setAppApplicationInstance(getApplication());
        UTAnalytics.getInstance().setChannel(AppEnvironment.getInstance().getTtid());
        UTAnalytics.getInstance().setRequestAuthentication(new UTSecuritySDKRequestAuthentication(getAppKey()));
        UTAnalytics.getInstance().setAppVersion(AppEnvironment.getInstance().getAppVersion());
        // When the build disables UT, a long toast announces it and UT's crash handler is turned
        // off.
        if (buildInfo.utDisabled) {
            Toast.makeText(getContext(), "Disable UT crash handler", Toast.LENGTH_LONG).show();
            UTAnalytics.getInstance().turnOffCrashHandler();
        }
    }

    private static String getProcessName() {
        // Cached after the first lookup, including an empty result.
        if (processName != null) {
            return processName;
        }

        // Set to empty before the lookup, so a pid missing from the list gives an empty name
        // rather than null.
        processName="";

        final int pid = android.os.Process.myPid();
        final ActivityManager activityManager = (ActivityManager) (getContext().getSystemService(Context.ACTIVITY_SERVICE));
        // Matches this process by pid; if several entries matched, the last one would win.
        for (final ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
               processName  = appProcess.processName;
            }
        }
        return processName;
    }

    public static PrefsStore getGeneralStorage() {
        return generalStorage;
    }

    public static String getChannel() {
        // Empty before init has stored any build info.
        return initConfig != null ? initConfig.buildSuffix() : "";
    }

    static void initTLog() {
        final Context context = getContext();
        final TLogController controller = TLogController.getInstance();
        // Log output is opened only for daily builds.
        controller.openLog(AppConfig.isDaily());
        controller.init(context);
        TLogInitializer.setAppKey(getAppKey());
        TLogInitializer.setUtdid(AppEnvironment.getInstance().getUtdid());
        TLogInitializer.setTLogController(controller);
        TLogInitializer.init(context, null, null);
    }

    private static void initAppMonitor() {
        AppMonitor.a(getApplication());
        // Reading the app key here may be the first read from the security store, and it then
        // caches the key for later callers.
        AppMonitor.a(true, getAppKey(), null);
        AppMonitor.a(AppEnvironment.getInstance().getTtid());
        PerformanceMonitor.registerMonitors();
        AppMonitor.a(AppConfig.isDebug());
    }

}
