/*
 * Starts the app's SDKs and services at startup through public init methods. Each method carries
 * annotations that the PanguInitializers base class reads, giving a priority and, on some methods,
 * a process name or a Flow, Async or Delayed marker. The methods share state only through statics.
 * Globals.getApplication() supplies the context, and GetAppKeyFromSecurity.getAppKey(0) chooses
 * the key path in initTaoSdk and initWindVane. initScreenConfig fills Constants screen fields that
 * the ApiRequestMgr task and _imageConfig later read. The only instance state is the process name
 * given to the constructor, and task timings and exceptions come back through the overridden
 * callbacks.
 */
package com.taobao.tao;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.apirequest.IConnTypeSelector;
import android.taobao.apirequest.TaoApiRequest;
import android.taobao.atlas.runtime.RuntimeVariables;
import android.taobao.common.SDKConfig;
import android.taobao.common.TaoSDK;
import android.taobao.common.i.ISign;
import android.taobao.deviceid.DeviceIDManager;
import android.taobao.mulitenv.EnvironmentSwitcher;
import android.taobao.mulitenv.GlobalApiBaseUrl;
import android.taobao.utconfig.observer.ClientSwitchConfig;
import android.taobao.utconfig.observer.HotPatchConfig;
import android.taobao.utconfig.observer.SafeModeConfig;
import android.taobao.util.PhoneInfo;
import android.taobao.util.SafeHandler;
import android.taobao.util.TaoLog;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.WindVaneSDKForTB;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.jsbridge.IJsBridgeService;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.thread.WVThreadPool;
import android.taobao.windvane.util.ConfigStorage;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import anetwork.channel.monitor.Monitor;
import anetwork.channel.monitor.speed.NetworkSpeed;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.android.base.Versions;
import com.taobao.android.lifecycle.PanguApplication;
import com.taobao.android.lifecycle.PanguInitializers;
import com.taobao.android.nav.Nav;
import com.taobao.android.nav.NavResolverProvider;
import com.taobao.android.nav.UniqueActivityLifeHandler;
import com.taobao.android.task.Coordinator;
import com.taobao.android.task.SequenceExecutorFactory;
import com.taobao.apm.monitor.TaoApm;
import com.taobao.browser.TBBrowserHelper;
import com.taobao.calendar.aidl.business.CalendarAidlAdapter;
import com.taobao.copy.ClipboardWatcher;
import com.taobao.login4android.api.Login;
import com.taobao.mtop.MtopWVPluginRegister;
import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.taobao.orange.OrangeConfigLocal;
import com.taobao.phenix.compat.PhenixInitializer;
import com.taobao.phenix.decode.BitmapDecodeHelper;
import com.taobao.phenix.decode.WebPBitmapHelperImp;
import com.taobao.phenix.intf.Phenix;
import com.taobao.securityjni.DynamicDataStore;
import com.taobao.securityjni.GlobalInit;
import com.taobao.share.copy.ClipUrlWatcherControl;
import com.taobao.share.copy.NavSharePreProcess;
import com.taobao.statistic.TBS;
import com.taobao.tao.image.IImageStrategySupport;
import com.taobao.tao.image.ImageInitBusinss;
import com.taobao.tao.imagepool.ImagePool;
import com.taobao.tao.imagepool.utility.BitmapHelperFactory;
import com.taobao.tao.log.TRemoteDebuggerInitializer;
import com.taobao.tao.settingconfig.TBConfigReader;
import com.taobao.tao.timestamp.TimeStampManager;
import com.taobao.tao.util.BuiltConfig;
import com.taobao.tao.util.Constants;
import com.taobao.tao.util.EcodeProvider;
import com.taobao.tao.util.GetAppKeyFromSecurity;
import com.taobao.tao.util.TBImageQuailtyStrategy;
import com.taobao.tao.util.UnlockedApiReqestHandler;
import com.taobao.tao.util.WVTBProxyImpl;
import com.taobao.taobaocompat.R;
import com.taobao.taobaocompat.lifecycle.ACCSCrossActivityLifecycleObserver;
import com.taobao.taobaocompat.lifecycle.ACDSCrossActivityLifecycleObserver;
import com.taobao.taobaocompat.lifecycle.AgooConfigCrossActivityLifecycleObserver;
import com.taobao.taobaocompat.lifecycle.ApiRequestMgrCrossObserver;
import com.taobao.taobaocompat.lifecycle.AppForgroundObserver;
import com.taobao.taobaocompat.lifecycle.AppMonitorBackgroundObserver;
import com.taobao.taobaocompat.lifecycle.ApplifeStateRegister;
import com.taobao.taobaocompat.lifecycle.ClipUrlWatcherLifeCycleObserver;
import com.taobao.taobaocompat.lifecycle.LoginApplifeCycleRegister;
import com.taobao.taobaocompat.lifecycle.MemoryMonitorCrossObserver;
import com.taobao.taobaocompat.lifecycle.PopCenterActivityLifecycleObserver;
import com.taobao.taobaocompat.lifecycle.TimestampSynchronizer;
import com.taobao.taobaocompat.lifecycle.UserTrackActivityLifecycleObserver;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.updatecenter.hotpatch.HotPatchManager;
import com.taobao.weex.TBWXSDKEngine;
import com.taobao.weex.adapter.TBWXNavPreProcessor;
import com.taobao.wireless.tbShortUrl.util.ShortUrlUtil;
import com.ut.device.UTDevice;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.List;

import mtopsdk.common.ut.UTCallback;
import mtopsdk.common.ut.util.UTAdapterUtil;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.config.MtopConfigOrangeListenerImpl;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.MtopSDK;
import mtopsdk.mtop.global.SDKUtils;
import mtopsdk.mtop.global.SwitchConfig;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopSetting;

/**
 * Tao init timer
 * 1.所有在ui线程操作的同步任务编排;
 * 2.异步任务注解;
 * 3.外部UI线程任务接入;
 * 
 */
public class TaobaoInitializer extends PanguInitializers {
    private final static String TAG = "TaobaoInitializer";
    /**
     * Name of the process this instance runs in. A null or empty value makes initClipWatcher do
     * nothing, and the value is passed unchanged to the ACCS observer's static init.
     */
    private String processName = null;
    private static TaobaoInitializer initializer;

    /**
     * Only stores the process name; no initialization happens until the base class invokes the
     * annotated methods.
     */
    public TaobaoInitializer(String processName) {
        super();
        this.processName = processName;
    }

    @Override
    public void onInitializerFinish() {
        super.onInitializerFinish();
    }

    @Override
    public void onInitializerTimeing(String taskname, long begintime, long endtime) {
        // The timing string is built only when TaoLog logging is on, so timing costs nothing extra
        // with logs off; the base timing call below runs either way.
        if (TaoLog.getLogStatus()) {
            TaoLog.Logd(TAG, "timing:" + taskname + ":" + Thread.currentThread().getName() + ":" + begintime + ":"
                    + endtime);
        }
        super.onInitializerTimeing(taskname, begintime, endtime);
    }

    @Override
    public void onInitializerException(Method method, Exception e) {
        // The stack trace is printed in every case, but the short method-name warning reaches
        // TaoLog only when logging is on. The base class method is not called from this override.
        e.printStackTrace();
        if (TaoLog.getLogStatus()) {
            TaoLog.Logw(TAG, method.getName() + "_" + e.toString());
        }
    }

    /**
     * Sets the TaoLog, SafeHandler and MtopSDK log switches from Versions.a(). When it returns
     * false, all three are turned off and TBSdkLog is held to error level; when true, they are
     * turned on and TBSdkLog's level is left as it was. The remote debugger is started with "logs"
     * in both cases.
     */
    @Priority(a = 1)
    @Global
    public void initTaoLog() {

        // log set
        if (!Versions.a()) {
            TaoLog.setLogSwitcher(false);
            SafeHandler.setDebugMode(false);
            MtopSDK.setLogSwitch(false);
            TBSdkLog.setLogEnable(TBSdkLog.LogEnable.ErrorEnable);
        } else {
            TaoLog.setLogSwitcher(true);
            SafeHandler.setDebugMode(true);
            MtopSDK.setLogSwitch(true);
        }
        TRemoteDebuggerInitializer.init(Globals.getApplication(), "logs");
    }

    /**
     * Registers the app-wide observers on the application, so the application object must be a
     * PanguApplication or each cast throws ClassCastException. Some observers are cross-activity
     * callbacks and others are per-activity callbacks. The login and clipboard observers are
     * registered as both, sharing one instance each.
     */
    @Process(a = "com.taobao.taobao")
    @Global
    @Priority(a = 2)
    public void initLifeCycle() {
        ((PanguApplication) Globals.getApplication())
                .registerCrossActivityLifecycleCallback(new ACCSCrossActivityLifecycleObserver());
        ((PanguApplication) Globals.getApplication())
                .registerCrossActivityLifecycleCallback(new ACDSCrossActivityLifecycleObserver());
        ((PanguApplication) Globals.getApplication()).registerCrossActivityLifecycleCallback(new ApplifeStateRegister());
        ((PanguApplication) Globals.getApplication())
                .registerActivityLifecycleCallbacks(new UserTrackActivityLifecycleObserver());
        ((PanguApplication) Globals.getApplication())
                .registerActivityLifecycleCallbacks(new PopCenterActivityLifecycleObserver());
        ((PanguApplication) Globals.getApplication()).registerCrossActivityLifecycleCallback(new AppForgroundObserver());
        ((PanguApplication) Globals.getApplication())
                .registerCrossActivityLifecycleCallback(new TimestampSynchronizer());
        ((PanguApplication) Globals.getApplication())
                .registerCrossActivityLifecycleCallback(new ApiRequestMgrCrossObserver());

        // login生命周期注册
        LoginApplifeCycleRegister loginApplifeCycle = new LoginApplifeCycleRegister();
        ((PanguApplication) Globals.getApplication()).registerCrossActivityLifecycleCallback(loginApplifeCycle);
        ((PanguApplication) Globals.getApplication()).registerActivityLifecycleCallbacks(loginApplifeCycle);
        ((PanguApplication) Globals.getApplication())
                .registerCrossActivityLifecycleCallback(new AppMonitorBackgroundObserver());
        // 注册粘贴板剪贴板生命周期监控
        ClipUrlWatcherLifeCycleObserver clipWatcherLifeCycle = new ClipUrlWatcherLifeCycleObserver();
        // The clipboard observer gets the context and TTID before it is registered, so it is set
        // up when its first callback arrives.
        clipWatcherLifeCycle.init(Globals.getApplication().getApplicationContext(), TaoApplication.getTTID());
        ((PanguApplication) Globals.getApplication()).registerCrossActivityLifecycleCallback(clipWatcherLifeCycle);
        ((PanguApplication) Globals.getApplication()).registerActivityLifecycleCallbacks(clipWatcherLifeCycle);
        ((PanguApplication) Globals.getApplication()).registerActivityLifecycleCallbacks(new UniqueActivityLifeHandler());
    }
    
    /**
     * Login is set up here with the application context; initMtop later asks Login whether the
     * session is valid and reads its sid, ecode and user id.
     */
    @Priority(a = 3)
    @Global
    @SuppressWarnings("deprecation")
    public void initLogin() {
        Login.init(Globals.getApplication().getApplicationContext());     
    }
    
    /**
     * 1. 弹出流量提示：Traffic
     * 2. 不弹出，网络权限放开
     */
    @Global
    @Priority(a = 8)
    @SuppressWarnings("deprecation")
    public void initNetPermit() {
        // Network access is opened at once unless a build flag asks for a first-run tip. With
        // traffic_prompt set, access opens only when the stored shouldCreateTrafficPrompt flag is
        // false, and a missing flag defaults to true, so a fresh install stays closed here.
        // isMotoDevice works the same way with shouldCreateWelcomeTip, but only when
        // traffic_prompt is off.
        if (BuiltConfig.getBoolean(R.string.traffic_prompt)) {
            SharedPreferences share = Globals.getApplication().getSharedPreferences("APP_START_CONFIG", 0);
            boolean isTrafficFragmentShown = share.getBoolean("shouldCreateTrafficPrompt", true);
            if (isTrafficFragmentShown == false) {
                NetPermitControl.netPermit();
            }
        } else if (BuiltConfig.getBoolean(R.string.isMotoDevice)) {
            SharedPreferences share = Globals.getApplication().getSharedPreferences("APP_START_CONFIG", 0);
            boolean isWelcomeFragmentShown = share.getBoolean("shouldCreateWelcomeTip", true);
            if (isWelcomeFragmentShown == false) {
                NetPermitControl.netPermit();
            }
        } else {
            NetPermitControl.netPermit();
        }
    }
    @Global
    @Priority(a = 9)
    public void initClipWatcher() {
        // The watcher starts only in a process whose name contains ":channel"; any other name,
        // null or empty, skips it.
        if (!TextUtils.isEmpty(processName) && processName.contains(":channel")){
            // ClipboardWatcher
            ClipUrlWatcherControl.instance().setAppContext(Globals.getApplication().getApplicationContext());
            ClipboardWatcher.a();
        }
    }

    
    @Global
    @Flow
    @Priority(a = 0)
    public void initAppMonitorStart(){
        // AppMonitor first receives only the application here; initAppMonitorEnd, at Flow priority
        // 20, later passes the app key and TTID.
        AppMonitor.a(Globals.getApplication());
    }
    
    @Global
    @Flow
    @Priority(a = 1)
    public void initHotpatch() {
        // The preference is read as a string from the default SharedPreferences. A missing key
        // falls back to "0", which starts the hot patch.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Globals.getApplication());
        String hotpatch_priority = sharedPreferences.getString("hotpatch_priority", "0");
        
        // hotpatch_priority "1" skips starting the hot patch here
        if(!"1".equals(hotpatch_priority)) {
            HotPatchManager.getInstance().startHotPatch();
        }
    
    }
    /**
     * TaoPackageInfo 初始化
     */
    @Global
    @Flow
    @Priority(a = 2)
    public void initTaoPackageInfo(){
        TaoPackageInfo.initPatchVersion();
    }
    @Global
    @Flow
    @Priority(a = 20)
    public void initAppMonitorEnd(){
        // Uses key index 0 like the other init methods, so AppMonitor is given the same key as
        // TaoSDK and Mtop.
        String appKey = GetAppKeyFromSecurity.getAppKey(0);
        AppMonitor.a(true, appKey,null);
        AppMonitor.a(TaoPackageInfo.getTTID());
    }
    /**
     * TaoSDK初始化
     */
    @Global
    @Flow
    @Priority(a = 3)
    public void initTaoSdk() {

        // The key at index 0 decides the setup path. When it equals Constants.appkey, SDKConfig
        // gets the built-in secret and TaoSDK.init runs. For any other key, the secret is set to
        // null and initWithoutSecurity runs with that key. Both paths set the TTID, EcodeProvider,
        // save root directory and the same DNS expiry string.
        String appKey = GetAppKeyFromSecurity.getAppKey(0);
        GlobalInit.SetGlobalAppKey(appKey);
        
        if(GetAppKeyFromSecurity.getAppKey(0).equals(Constants.appkey)) {
            SDKConfig.getInstance().setGlobalTTID(TaoPackageInfo.getTTID()).setGlobalIEcodeProvider(new EcodeProvider()).setGlobalSaveFileRootDir(Constants.SAVE_FILE_ROOT_DIR)
            .setGlobalAppSecret(Constants.getAppsecret()).setDnsExpireInterval("86400");
            TaoSDK.init(Globals.getApplication(), GlobalApiBaseUrl.a(), Constants.appkey);
        }
        else {
            SDKConfig.getInstance().setGlobalTTID(TaoPackageInfo.getTTID()).setGlobalIEcodeProvider(new EcodeProvider())
            .setGlobalSaveFileRootDir(Constants.SAVE_FILE_ROOT_DIR).setGlobalAppSecret(null).setDnsExpireInterval("86400");
            TaoSDK.initWithoutSecurity(Globals.getApplication(), GlobalApiBaseUrl.a(), GetAppKeyFromSecurity.getAppKey(0));
        }
        
        // Installs the signer TaoApiRequest uses. Each call signs the parameter map through
        // SecurityManager at index 0, fetching the key at index 0 afresh each time.
        TaoApiRequest.setISign(new ISign(){

            @Override
            public String getSign(AbstractMap<String, String> abstractMap) {

                return android.taobao.apirequest.SecurityManager.getInstance().getSign(0, abstractMap, GetAppKeyFromSecurity.getAppKey(0));
            }});
        // The redirect handler, spdy flag and connection selector go on the shared ApiRequestMgr
        // instance; the task queued in initScreenConfig later writes screen info to the same
        // instance.
        ApiRequestMgr.getInstance().setUnLockedRedirectUrlHandler(new UnlockedApiReqestHandler());
        ApiRequestMgr.getInstance().onSpdyLibLoad(true);
        ApiRequestMgr.getInstance().setConnSelector(new IConnTypeSelector() {

            // Only the host string is checked: a null host falls through to 0, and the url
            // argument plays no part in the choice.
            @Override
            public int onDecideConnType(String host, Object url) {
                // cdn hosts get connection type 1, all others 0
                if(null!=host&&host.contains("cdn") ){
                    return 1;
                }
                return 0;
            }
        });

    }

    /**
     * DeviceID生成
     */
    @Global
    @Flow
    @Priority(a = 4)
    public void initDeviceID() {
        // Asks DeviceIDManager for the device ID under key index 0 and ignores the result.
        // initWindVane later reads it back with getLocalDeviceID for the key it chooses.
        DeviceIDManager.getInstance().getDeviceID(Globals.getApplication(), GetAppKeyFromSecurity.getAppKey(0));

        //设置sutdid,deviceid and so on
        DynamicDataStore dds = new DynamicDataStore(Globals.getApplication());
        // The same UTDID value is stored in the DynamicDataStore under both sutdid and sdeviceid.
        String utdid = UTDevice.getUtdid(Globals.getApplication());
        dds.putString("sutdid", utdid);
        dds.putString("sdeviceid", UTDevice.getUtdid(Globals.getApplication()));
    }

    /**
     * accs in-app connection init
     */
    @Global
    @Flow
    @Priority(a = 5)
    public void initAccsInAppConnection(){
        // Passes the stored process name, which may be null, to the ACCS observer's static init.
        ACCSCrossActivityLifecycleObserver.init(processName);
    }
    /**
     * MTopSDK初始化
     */
    @Global
    @Flow
    @Priority(a = 6)
    public void initMtop() {

        // The MtopSetting values below are all set before Mtop.instance is obtained with the
        // application and TTID.
        MtopSetting.setMtopConfigListener(new MtopConfigOrangeListenerImpl());
        MtopSetting.setAppKeyIndex(0, 2);
        MtopSetting.setAppVersion(TaoPackageInfo.getVersion());
        MtopSetting.setSecurityAppKey("YOUR_SECURITY_APP_KEY");
        Mtop mtopIns = Mtop.instance(Globals.getApplication(), TaoPackageInfo.getTTID());
        SDKUtils.registerTtid(TaoPackageInfo.getTTID());
        EnvModeEnum current = mtopsdk.mtop.global.SDKConfig.getInstance().getGlobalEnvMode();
        // The EnvironmentSwitcher value picks the Mtop environment. 0 switches to ONLINE only when
        // the global mode is something else; 1 gives PREPARE and 2 gives TEST. 3 gives
        // TEST_SANDBOX and, when EnvironmentSwitcher.d() is non-empty, registers that string as
        // the scm project property. Any other value leaves the environment as it is.
        int currenEnv = EnvironmentSwitcher.a();
        if (0 == currenEnv) {
            if (EnvModeEnum.ONLINE.getEnvMode() != current.getEnvMode()) {
                mtopIns.switchEnvMode(EnvModeEnum.ONLINE);
            }
        } else if (1 == currenEnv) {
            mtopIns.switchEnvMode(EnvModeEnum.PREPARE);
        } else if (2 == currenEnv) {
            mtopIns.switchEnvMode(EnvModeEnum.TEST);
        } else if (3 == currenEnv) {
            mtopIns.switchEnvMode(EnvModeEnum.TEST_SANDBOX);
            String scmProject = EnvironmentSwitcher.d();
            if (!TextUtils.isEmpty(scmProject)) {
                SDKUtils.registerMtopSdkProperty("mtopsdk.tb_eagleeyex_scm_project", scmProject);
            }
        }

        // An empty UTCallback with nothing overridden is handed to UTAdapterUtil.
        UTAdapterUtil.a(new UTCallback() {
        });
        //WindVane
        GlobalConfig.context = Globals.getApplication();
        // Only the exact string "true" stored under demote in browserSP turns off both the SPDY
        // and SPDY-SSL global switches; any other value, or none, leaves them as they are.
        if("true".equals(ConfigStorage.getStringVal("browserSP","demote"))) {
            SwitchConfig.getInstance().setGlobalSpdySwitchOpen(false);
            SwitchConfig.getInstance().setGlobalSpdySslSwitchOpen(false);
        }
        // Session info is registered with this Mtop instance only when Login reports a valid
        // session; otherwise Mtop starts with no session here.
        if(Login.checkSessionValid()){
            mtopIns.registerSessionInfo(Login.getSid(), Login.getEcode(), Login.getUserId());
        }
    }


    @Global
    @Flow
    @Priority(a = 7)
    public void initOrangeConfig() {
        OrangeConfig.a().a(Globals.getApplication());// 初始化配置框架

    }

    @Global
    @Flow
    @Priority(a = 8)
    public void initTimeStampManager() {
        TimeStampManager.instance().onCreated();
    }
    /**
     * 1.初始化图片库
     */
    @Process(a = "com.taobao.taobao")
    @Global
    @Flow
    @Priority(a = 8)
    public void initPhenix(){
        PhenixInitializer.a(Globals.getApplication());
    }
    
    @Process(a = "com.taobao.taobao")
    @Global
    @Flow
    @Priority(a = 9)
    public void initImageStrategy(){
        //save instance
        ImageInitBusinss.newInstance(Globals.getApplication(), new IImageStrategySupport() {
            @Override
            public String getConfigString(String namespace, String name, String defaultString) {
                return OrangeConfigLocal.a().a(namespace, name, defaultString);
            }

            @Override
            public boolean isSupportWebP() {
                return BitmapDecodeHelper.d();
            }

            @Override
            public boolean isNetworkSlow() {
                // Only NetworkSpeed.Slow counts as slow; every other reading returns false.
                return Monitor.getNetworkSpeed() == NetworkSpeed.Slow;
            }
        });
        
        //registe config update
        String[] configName = { "android_image_strategy_config" };
        // The listener is registered for one namespace, and its body still checks the name, so
        // updates for other namespaces are ignored.
        OrangeConfigLocal.a().a(configName, new OrangeConfigListenerV1() {

            @Override
            public void onConfigUpdate(String aNameSpace, boolean isAppearedBefore) {
                if ("android_image_strategy_config".equals(aNameSpace)) {
                    ImageInitBusinss.getInstance().notifyConfigsChange();
                }
            }
        });
        // The first read of the strategy namespace is queued on the Coordinator as a tagged task
        // rather than run inline.
        Coordinator.a(new Coordinator.TaggedRunnable("initImageConfig") {
            
            @Override
            public void run() {
                OrangeConfigLocal.a().a("android_image_strategy_config");
            }
        });
    }
    
    
    /**
     * 10.初始化WindVaneSDK
     */
    @Global
    @Flow
    @Priority(a = 10)
    @Process(a = "com.taobao.taobao")
    public void initWindVane(){

        // WindVane logging follows Versions.a(), the same flag initTaoLog uses for the other log
        // switches.
        if (Versions.a()) {
            WindVaneSDK.openLog(true); // open/close WindVane Log
        } else {
            WindVaneSDK.openLog(false); // open/close WindVane Log
        }

        // set WindVane running environment
        int envMode = EnvironmentSwitcher.a();

        // Environment codes 2 and 3 both map to DAILY and 1 maps to PRE. For 0 or any other code
        // no mode is set here.
        if (envMode == 2 || envMode == 3) {
            // 测试环境
            WindVaneSDK.setEnvMode(EnvEnum.DAILY);
        } else if (envMode == 1) {
            // 预发环境
            WindVaneSDK.setEnvMode(EnvEnum.PRE);
        }

        // The key and secret chosen below mirror initTaoSdk: the built-in key is paired with its
        // secret, and any other key gets a null secret.
        WVAppParams appParams = new WVAppParams();
        appParams.imei = PhoneInfo.getImei(Globals.getApplication());
        appParams.imsi = PhoneInfo.getImsi(Globals.getApplication());
        appParams.ttid = TaoPackageInfo.getTTID();
        
        if (GetAppKeyFromSecurity.getAppKey(0).equals(Constants.appkey)) {
            appParams.appKey = Constants.appkey;
            appParams.appSecret = Constants.getAppsecret();
        } else {
            appParams.appKey = GetAppKeyFromSecurity.getAppKey(0);
            appParams.appSecret = null;
        }


        appParams.appTag = "TB";
        appParams.appVersion = TaoPackageInfo.getVersion();
        // The device ID is looked up with the key just chosen, so it belongs to the same key
        // stored in appParams.
        appParams.deviceId = DeviceIDManager.getInstance().getLocalDeviceID(Globals.getApplication(), appParams.appKey);
        // WindVane's thread pool is pointed at the shared default sequence executor before
        // WindVaneSDKForTB.init runs.
        WVThreadPool.getInstance().setClientExecutor(SequenceExecutorFactory.getDefaultExecutor());

        WindVaneSDKForTB.init(Globals.getApplication(),  Constants.SAVE_FILE_ROOT_DIR, 0, appParams);
        WindVaneSDKForTB.wvAdapter = new WVTBProxyImpl();
        MtopWVPluginRegister.a();
        CalendarAidlAdapter.b();

        // Looks up JS bridge plugin classes by treating the requested name as an Intent action
        // limited to this app's package. The first matching service class is loaded through the
        // delegate class loader and cast to another IJsBridgeService, which is then asked for the
        // plugin class. Null comes back when the application is unset, the name is empty, nothing
        // matches, the service has no class name, or loading fails.
        WVPluginManager.registerWVJsBridgeService(new IJsBridgeService() {

            @Override
            public Class<? extends WVApiPlugin> getBridgeClass(String name) {
                if (RuntimeVariables.androidApplication == null || TextUtils.isEmpty(name)) {
                    return null;
                }
                Intent intent = new Intent(name);
                intent.setPackage(RuntimeVariables.androidApplication.getPackageName());
                List<ResolveInfo> resolves = RuntimeVariables.androidApplication.getPackageManager()
                        .queryIntentServices(intent, 4);
                if (resolves == null || resolves.size() <= 0) {
                    return null;
                }
                // When several services match, only the first in the returned list is used.
                ResolveInfo ri = resolves.get(0);
                ServiceInfo si = ri.serviceInfo;
                if (si != null) {
                    if (si.name != null) {
                        try {
                            // The service class needs a public no-argument constructor. Any
                            // Throwable, such as a missing class or a failed cast, is printed and
                            // the method then returns null.
                            IJsBridgeService r = (IJsBridgeService) RuntimeVariables.delegateClassLoader.loadClass(si.name).newInstance();
                            return r.getBridgeClass(name);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }

                    }
                }

                return null;
            }

        });

        // MiniTaoJsPlugin is registered directly by name, so it does not go through the intent
        // lookup above. The browser helper then gets the login URL from string resources.
        WVPluginManager.registerPlugin("MiniTaoJsPlugin", MiniTaoJsPlugin.class);
        TBBrowserHelper.init(getApplication().getString(R.string.loginurl));
    }
    
    @Global
    @Flow
    @Priority(a = 11)
    @Process(a = "com.taobao.taobao")
    public void initWeex(){
        TBWXSDKEngine.initSDKEngine();
    }
    @Global
    @Flow
    @Priority(a = 12)
    @Process(a = "com.taobao.taobao")
    public void initTaoApm(){
        TaoApm.init(Globals.getApplication());
    }
    /**
     * all init task in lifecycle;
     */
    @Priority(a = 1)
    public void initNav() {
        // Hands Nav the resolver provider, the push_left_in and push_left_out animation pair, and
        // four preprocessor instances through its a and b methods.
        Nav.a(new NavResolverProvider());
        Nav.a(R.anim.push_left_in, R.anim.push_left_out);
        Nav.b(new NavHyBridPreProcessor());
        Nav.a(new NavMunionAdPreProcessor());
        Nav.b(new TBWXNavPreProcessor());
        Nav.b(new NavSharePreProcess());
    }
    
    /**
     * Fills the shared Constants screen fields from the display metrics. In landscape, width and
     * height are swapped, so the fields always hold portrait values. Example: a 1080 by 1920
     * screen with a zero offset gives half width 540, width 1080, height 1920 and doubled width
     * 2160. In landscape, the same screen reports 1920 by 1080 and produces the same numbers.
     */
    @Priority(a = 3)
    public void initScreenConfig() {
        // 屏幕参数初始化
        Resources resources = Globals.getApplication().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // 特殊机型兼容
        if (Build.DEVICE.equalsIgnoreCase("mx2")) {
            Constants.SCREEN_HEIGHT_OFFSET = 96;
        }
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Constants.half_screen_width = dm.heightPixels / 2;
            Constants.screen_density = dm.density;
            Constants.screen_width = dm.heightPixels;
            Constants.screen_height = dm.widthPixels - Constants.SCREEN_HEIGHT_OFFSET;
            Constants.screen_widthmul2 = Constants.screen_width * 2;
        } else {
            Constants.half_screen_width = dm.widthPixels / 2;
            Constants.screen_density = dm.density;
            Constants.screen_width = dm.widthPixels;
            Constants.screen_height = dm.heightPixels - Constants.SCREEN_HEIGHT_OFFSET;
            Constants.screen_widthmul2 = Constants.screen_width * 2;
        }
        // The task is queued only after the Constants fields are set, so ApiRequestMgr receives
        // the final width and height.
        Coordinator.a(new Coordinator.TaggedRunnable("initApiRequest") {
            @Override
            public void run() {
                ApiRequestMgr.getInstance().setScreenInfo(Constants.screen_width, Constants.screen_height);
            }
        });
    }

    /**
     * Sets only the init variables. The ImagePool.Init call with the same name and host pattern
     * runs in initImagePoolAsync; the pattern matches any string containing taobao or cdn.
     */
    @Priority(a = 4)
    public void initImagePool() {
        // 图片缓存初始化
        ImagePool.instance().setInitVar(Globals.getApplication(), "anclient", ".*taobao.*|.*cdn.*");
    }

    @Async
    public void initImagePoolAsync() {
        // While external storage reports MEDIA_CHECKING, neither ImagePool.Init nor _imageConfig
        // runs in this method.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
            ImagePool.instance().Init(Globals.getApplication(), "anclient", ".*taobao.*|.*cdn.*");
            // 加载图片策略文件initConfig
            _imageConfig();
        }
    }

    @Priority(a = 4)
    public void initConfigCenterLifecycle() {
        HotPatchConfig.a().b();
        ClientSwitchConfig.a().b();
        SafeModeConfig.a().b();
    }

    @Async
    public void initShortUrlParserManager() {
        ShortUrlUtil.xmlInit();
    }

    /**
     * 在 SDK 初始化完毕
     * 
     */
    @Delayed
    @Process(a = "com.taobao.taobao") 
    public void initIdleLifeCycle() {
        ((PanguApplication) Globals.getApplication())
                .registerCrossActivityLifecycleCallback(new MemoryMonitorCrossObserver());

        ((PanguApplication) Globals.getApplication())
                .registerCrossActivityLifecycleCallback(new AgooConfigCrossActivityLifecycleObserver());
    }

    /**
     * Builds the image quality strategy from Constants.screen_width, so it relies on
     * initScreenConfig having set that field; otherwise it sees whatever value Constants already
     * holds. The strategy mode comes from the stored image download setting, and the strategy is
     * installed on ImagePool before the WebP bitmap helper is registered.
     */
    private void _imageConfig() {
        TBImageQuailtyStrategy Strategy = TBImageQuailtyStrategy.newInstance(Globals.getApplication(),
                Constants.screen_width, "q75", "q90", "jpg,png,gif,jpeg,webp", null, true);
        int netStatus = TBConfigReader.getImageDLStrategy(Globals.getApplication());
        Strategy.setStrategyMode(netStatus);
        Strategy.setStrategyExpression("END_IMAGE_URL");
        ImagePool.instance().setImageQualityStrategy(Strategy);
        //register webp bitmap helper
        BitmapHelperFactory.registerHelper(new WebPBitmapHelperImp());
    }

    /**
     * 根据最大可申请的内存计算图片内存缓存大小
     */
    private int getMaxMemCacheSize(Context context) {
        // for debugging
        long nativeHeapSize = Debug.getNativeHeapSize();

        // The cache budget starts from the smaller of the VM heap limit and the memory class in
        // bytes. If no ActivityManager is returned, memClass stays 0, the minimum becomes 0, and
        // the result is 6 MB, or 2 MB on Samsung.
        long maxVmMem = Runtime.getRuntime().maxMemory();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        long memClass = 0;
        if (am != null) {
            // getMemoryClass is in megabytes and is scaled to bytes. The product is computed in
            // int, so a class of 2048 or more wraps before being widened to long.
            memClass = am.getMemoryClass() * 1024 * 1024;
        }

        if (Versions.a()) {
            TaoLog.Logi(TAG, "The max vm mem is " + maxVmMem + ",and native mem is " + nativeHeapSize + ", memclass is"
                    + memClass);
        }
        // The raw figures go to TBS as a Memory trace event on every call, whatever the log flag
        // says.
        TBS.Ext.commitEvent("Memory trace", Constants.EventID_MAX_MEMORY, "The max vm mem is " + maxVmMem
                + ",and native mem is " + nativeHeapSize + ", memclass is" + memClass);

        maxVmMem = Math.min(maxVmMem, memClass);

        int defaultCacheSize;
        // Samsung gets a quarter of the budget, or a sixteenth at 32 MB or less, clamped to 2 to
        // 10 MB. Others get 6 MB below 32 MB, 10 MB below 64 MB, and one fifth from 64 MB up.
        // Example: 64 MB gives 16 MB on Samsung, cut to 10 MB, and about 12.8 MB elsewhere. 24 MB
        // gives 1.5 MB on Samsung, raised to 2 MB, and 6 MB elsewhere.
        if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            // [2...10]M
            defaultCacheSize = (int) (maxVmMem / (maxVmMem <= 32 * 1024 * 1024 ? 16 : 4));
            defaultCacheSize = Math.max(defaultCacheSize, 2 * 1024 * 1024);
            defaultCacheSize = Math.min(defaultCacheSize, 10 * 1024 * 1024);
        } else if (maxVmMem < 32 * 1024 * 1024) {
            defaultCacheSize = 6 * 1024 * 1024;
        } else if (maxVmMem < 64 * 1024 * 1024) {
            defaultCacheSize = 10 * 1024 * 1024;
        } else {
            defaultCacheSize = (int) (maxVmMem / 5);
        }

        return defaultCacheSize;
    }

    /**
     * 初始化图片内存池大小
     */
    @Async
    public void initImagePoolMem() {
        // The start time is taken before the budget is computed, so the logged elapsed time covers
        // the budget, the callback registration and the cache handover; it is logged only when
        // Versions.a() is true.
        long imerstart = System.currentTimeMillis();
        int defaultCache = getMaxMemCacheSize(Globals.getApplication());
        // 设置强引用上限
        ImagePool.instance().setMaxMemory(defaultCache);
        if (Versions.a()) {
            TaoLog.Logi(TAG, "!!! setImagePoolSize:" + defaultCache);
        }
        // The activity callback is registered before the object returned by the Phenix call chain
        // is installed as ImagePool's memory cache.
        TUrlImageView.registerActivityCallback(Globals.getApplication());
        ImagePool.instance().setImageMemCache(Phenix.g().a(Globals.getApplication()).a().b());
        if (Versions.a()) {
            TaoLog.Logi(TAG, "!!! memory init time:" + (System.currentTimeMillis() - imerstart));
        }
    }
}
