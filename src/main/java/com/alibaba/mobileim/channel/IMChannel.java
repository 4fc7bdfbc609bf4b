/*
 * Sets up a messaging channel for the process and manages which inet service backs it: a local
 * InetIOService or an external Wx service found by package. prepare or prepareWx must run first;
 * it loads the native library, records the app id, version string and environment, and starts the
 * socket, HTTP and degrade layers. bindInetService then picks a service and binds through a
 * ServiceConn, with the choice tracked in sSelector. getIInetIO hands out the connected interface,
 * and shared binding state is guarded by sSync. Static listener sets hold the callbacks for
 * service, commu and account changes; the process-wide singleton owns a main-thread Handler that
 * binder callbacks post work to.
 */
package com.alibaba.mobileim.channel;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.exception.WXRuntimeException;
import com.alibaba.mobileim.channel.service.IInetIO;
import com.alibaba.mobileim.channel.service.IWXSysListener;
import com.alibaba.mobileim.channel.service.InetIO;
import com.alibaba.mobileim.channel.service.InetIOService;
import com.alibaba.util.SOManager;

import java.util.HashSet;
import java.util.Set;

import unnamed.ActionListener;
import unnamed.CommuTypeListener;
import unnamed.IndexPairListener;
import unnamed.SimpleListener;
import unnamed.AccountUtils;
import unnamed.ChannelPrefs;
import unnamed.StatUtils;
import unnamed.BackgroundExecutor2;
import unnamed.MsgUtils;
import unnamed.CrashReporter;
import unnamed.AccountContext;
import unnamed.CloudService;
import unnamed.ServiceConnectedTask;
import unnamed.LocalBindToastTask;
import unnamed.WxBindToastTask;
import unnamed.EnableStatusTask;
import unnamed.WxSysListenerStub;
import unnamed.ReleaseChannelTask;
import unnamed.ServiceDisconnectRunnable;
import unnamed.BinderDeathRecipient;
import unnamed.ServiceIntroduceRunnable;
import unnamed.WxChannelManager;
import unnamed.ChannelCallbackManager;

public final class IMChannel {
    /**
     * Selector values passed to bindInetService(int); sSelector holds the same numbers once a bind
     * has been issued.
     */
    public static final int BIND_AUTO = 0;
    public static final int BIND_LOCAL = 1;
    public static final int BIND_WANGXIN = 2;
    private static final String DOMAIN = "domain";
    private static final String WANGXIN_QUIT_BROADCAST_ACTION = "com.alibaba.mobileim.action.wangxinquit";
    public static final String APITAG;
    public static final String TAG;
    /**
     * Base version strings; prepare picks TAE_VERSION for app id 64 and MAIN_VERSION otherwise.
     */
    static String MAIN_VERSION;
    static String TAE_VERSION;
    public static int sAppId;
    private static final IMChannel sMgr;
    private static Application sApp;
    private static String sImVersion;
    public static Set<SimpleListener> sServiceListeners;
    public static Set<CommuTypeListener> sCommuListeners;
    public static Set<ActionListener> sAccountListeners;
    public static Boolean DEBUG;
    /**
     * At most one of these is normally non-null: binding one side unbinds the other first. Reads
     * and writes go through sSync.
     */
    private static ServiceConn sLocalConn,sWxConn;
    /**
     * Keeps startInetServiceWithData from starting the service twice; only stopWxInetService
     * clears it.
     */
    private boolean mServiceStarted;
    /**
     * 0 until a bind succeeds, then 1 for local or 2 for Wx. Unbinding does not reset it, so
     * isBoundWXService reports the last successful choice.
     */
    private static int sSelector;
    /**
     * Lock for sLocalConn, sWxConn and the bind and unbind sequences that change them.
     */
    private static Object sSync;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread built the
     * singleton.
     */
    public final Handler mHandler;
    private static String appSecretKey,sImVersionCode;
    public IWXSysListener sSysListener;
    private static WXType.WXEnvType sEnvType;
    /**
     * Intent last passed to startService; stopWxInetService uses it to stop the same service and
     * then drops it.
     */
    private Intent mWxServiceIntent;
    static {
        TAG = IMChannel.class.getSimpleName();
        APITAG = IMChannel.TAG + ".api";
        sServiceListeners = new HashSet<SimpleListener>();
        sCommuListeners = new HashSet<CommuTypeListener>();
        sAccountListeners = new HashSet<ActionListener>();
        DEBUG = true;
        sSelector = 0;
        sSync = new Object();
        IMChannel.MAIN_VERSION = "3.4.0";
        IMChannel.TAE_VERSION = "1.0.0";
        // Built last so the listener sets and lock exist before the constructor runs.
        sMgr = new IMChannel();
    }

    private IMChannel() {
        super();
        this.mHandler = new Handler(Looper.getMainLooper());
        this.sSysListener = new WxSysListenerStub(this);
    }

    /**
     * Version example: n = 64 gives "1.0.0"; any other id gives "3.4.0", and prepareInternal
     * appends "_ANDROID_" and the suffix s.
     */
    public static void prepare(final Application application, final WXType.WXEnvType wxEnvType, final int n, final String s) {
        if (n == 64) {
            prepareInternal(application, wxEnvType, n, IMChannel.TAE_VERSION, s);
        } else {
            final String main_VERSION=IMChannel.MAIN_VERSION;
            prepareInternal(application, wxEnvType, n, main_VERSION, s);
        }
    }

    /**
     * Only app id 2 may use this entry, and it supplies its own version code instead of the
     * built-in ones; any other id throws.
     */
    public static void prepareWx(final Application application, final WXType.WXEnvType wxEnvType, final int sAppId, final String imVersionCode, final String s) {
        if (sAppId != 2) {
            throw new IllegalArgumentException("该接口不是给非旺信应用调用, 请调用prepare接口");
        }
        prepareInternal(application, wxEnvType, sAppId, imVersionCode, s);
    }

    /**
     * Assigns sApp before its null check, so a failed call still overwrites the stored
     * application. An empty suffix throws before any other state changes.
     */
    private static void prepareInternal(final Application sApp, final WXType.WXEnvType sEnvType, final int sAppId, final String sImVersionCode, final String s) {
        IMChannel.sApp = sApp;
        if (IMChannel.sApp == null) {
            throw new IllegalArgumentException("application is null");
        }
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException("version suffix is empty");
        }
        IMChannel.DEBUG = ifDebug();
        IMChannel.sAppId = sAppId;
        // For example, code "3.4.0" and suffix "abc" give "3.4.0_ANDROID_abc", which is sent as
        // the user agent below.
        IMChannel.sImVersion = sImVersionCode + "_ANDROID_" + s;
        IMChannel.sImVersionCode = sImVersionCode;
        IMChannel.sEnvType = sEnvType;
        // The native library must load before InetIO.nsetDebugFlag is called.
        final SOManager instance = SOManager.getInstance(getApplication());
        try {
            instance.loadInetSo();
        }
        catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            CrashReporter.logError(IMChannel.TAG, "load inet so err.");
            // retry loading the native library once after a short pause
            try {
                Thread.sleep(1000L);
                // If this second attempt also fails, its UnsatisfiedLinkError leaves prepare.
                instance.loadInetSo();
            }
            catch (InterruptedException ex) {
                CrashReporter.logWarnException(IMChannel.TAG, ex);
                // An interrupted wait is reported as a link failure, so callers see a single error
                // type.
                throw new UnsatisfiedLinkError("InterruptedException");
            }
        }
        catch (NoClassDefFoundError noClassDefFoundError) {
            CrashReporter.logWarnException(IMChannel.TAG, noClassDefFoundError);
            // NoClassDefFoundError is rethrown as UnsatisfiedLinkError with a message naming the
            // check that failed.
            throw new UnsatisfiedLinkError("cert check error.");
        }
        InetIO.nsetDebugFlag(IMChannel.DEBUG);
        final byte a = WXType.WXDevType.androidphone.getValue();
        // The socket and HTTP layers share the version string, environment, device type and app id
        // set above.
        WxChannelManager.init(IMChannel.sImVersion, sEnvType, a, sAppId);
        CloudService.initWithUserAgent(IMChannel.sImVersion, sEnvType, sAppId);
        // App id 2 receives system events from InetIOService through the singleton's listener.
        if (sAppId == 2) {
            InetIOService.registerListener(IMChannel.sMgr.sSysListener);
        }
        if (!IMChannel.DEBUG) {
            SOManager.getInstance(sApp);
        }
        // The main process always initialises degrade state and schedules a crash check. A remote
        // process skips the crash check, and app id 3 also skips degrade init there.
        if (!isRemoteProcess(getApplication())) {
            DegradeStrategyMgr.getInstance().init(IMChannel.sAppId, IMChannel.sEnvType);
            CrashReporter.scheduleCrashCheck(sApp, IMChannel.sAppId);
        }
        else if (IMChannel.sAppId != 3) {
            DegradeStrategyMgr.getInstance().init(IMChannel.sAppId, IMChannel.sEnvType);
        }
        // Every app id except 2 listens for the quit broadcast, and each prepare call registers
        // another receiver.
        if (IMChannel.sAppId != 2) {
            regWxquitReceiver();
        }
        // Log level 3 when debuggable, 255 otherwise; this applies only to app ids 2 and 64.
        if (IMChannel.sAppId == 2 || sAppId==64) {
            CrashReporter.setLogLevel(IMChannel.DEBUG ? 3 : 255);
        }
        CrashReporter.logInfo(IMChannel.APITAG, "prepare devType:" + (int) a + " envType:" + IMChannel.sEnvType.getValue() + " id:" + IMChannel.sAppId + " version:" + IMChannel.sImVersion);
    }

    /**
     * A process name containing ':' marks a secondary process, e.g. "app:push" gives true. A null
     * or empty name counts as the main process.
     */
    private static boolean isRemoteProcess(final Context context) {
        final String processName = MsgUtils.getProcessName(context);
        return !TextUtils.isEmpty(processName) && processName.indexOf(":") != -1;
    }

    /**
     * Only the socket layer's default timeout changes for this id; sAppId keeps its value.
     */
    public static void changeAppIdForIMMsg(final int appId) {
        WxChannelManager.setDefaultTimeout(appId);
        CrashReporter.logInfo(IMChannel.TAG, "changeAppId:" + appId);
    }

    public static String getIMVersion() {
        return IMChannel.sImVersion;
    }

    public static String getIMVersionCode() {
        return sImVersionCode;
    }

    /**
     * Passes DegradeStrategyMgr's computed status through unchanged and logs it.
     */
    public static int getSdkEnableStatus() {
        final int computeSdkStatus = DegradeStrategyMgr.getInstance().computeSdkStatus();
        CrashReporter.logInfo(IMChannel.APITAG, "getSdkEnableStatus enable=" + computeSdkStatus);
        return computeSdkStatus;
    }

    public static void setDegradeChangeNotify(final IndexPairListener callback) {
        DegradeStrategyMgr.getInstance().setCallback(callback);
    }

    public static int getWXEnableStatus() {
        final int computeApkStatus = DegradeStrategyMgr.getInstance().computeApkStatus();
        CrashReporter.logInfo(IMChannel.APITAG, "getWXEnableStatus enable=" + computeApkStatus);
        return computeApkStatus;
    }

    /**
     * A null or empty id is passed on unchanged.
     */
    public static boolean canLoginImmediately(String userId) {
        // ids without a supported prefix get the default "cnhhupan" prefix
        if (!TextUtils.isEmpty(userId) && !AccountUtils.isSupportedP2pId(userId)) {
            userId = "cnhhupan" + userId;
        }
        final boolean canLoginImmediately = DegradeStrategyMgr.getInstance().canLoginImmediately(userId);
        CrashReporter.logInfo(IMChannel.APITAG, "canLoginImmediately enable=" + canLoginImmediately);
        return canLoginImmediately;
    }

    public static void onCrash(final String[] array) {
        DegradeStrategyMgr.getInstance().checkPackages(array);
        CrashReporter.logDebug(IMChannel.TAG, "onCrash");
    }

    public static Application getApplication() {
        return IMChannel.sApp;
    }

    public static IMChannel getInstance() {
        return IMChannel.sMgr;
    }

    public static WxChannelManager getSocketApi() {
        return WxChannelManager.getInstance();
    }

    public static CloudService getHttpApi() {
        return CloudService.getInstance();
    }

    /**
     * Prefers the Wx connection when the selector says Wx; otherwise falls back to the local one.
     * Returns null, with a warning, when neither exists, and the returned interface can itself be
     * null before a connection finishes.
     */
    public static IInetIO getIInetIO() {
        final Object sSync = IMChannel.sSync;
        synchronized (sSync) {
            if (isBoundWXService() && IMChannel.sWxConn != null) {
                return IMChannel.sWxConn.getInetIO();
            }
            if (IMChannel.sLocalConn != null) {
                return IMChannel.sLocalConn.getInetIO();
            }
        }
        CrashReporter.logWarn(IMChannel.TAG, "未成功绑定到任何service.");
        return null;
    }

    /**
     * Order matters: the quit broadcast goes out first, then each connection's interface is handed
     * to ChannelCallbackManager, then the started service is stopped. Bindings stay in place.
     */
    public synchronized void stopWxInetService() {
        CrashReporter.logInfo(IMChannel.APITAG, "stopInetService");
        broadWxQuit();
        final Object sSync = IMChannel.sSync;
        synchronized (sSync) {
            if (IMChannel.sLocalConn != null) {
                ChannelCallbackManager.getInstance().dispatchInetIO(IMChannel.sLocalConn.getInetIO(), IMChannel.sAppId);
            }
            if (IMChannel.sWxConn != null) {
                ChannelCallbackManager.getInstance().dispatchInetIO(IMChannel.sWxConn.getInetIO(), IMChannel.sAppId);
            }
        }
        if (this.mWxServiceIntent != null) {
            getApplication().stopService(this.mWxServiceIntent);
            this.mWxServiceIntent = null;
        }
        this.mServiceStarted = false;
    }

    public synchronized void startWxService() {
        this.startInetServiceWithData(null);
    }

    /**
     * Throws until prepare has run. Later calls are ignored until stopWxInetService clears
     * mServiceStarted.
     */
    public void startInetServiceWithData(final Uri uri) {
        if (IMChannel.sApp == null) {
            throw new IllegalStateException("must call prepare first");
        }
        if (!this.mServiceStarted) {
            // Detaches the system listener that prepareInternal registered for app id 2.
            InetIOService.unRegisterListener();
            this.mServiceStarted = true;
            this.mWxServiceIntent = new Intent("com.alibaba.mobileim.ACTION_WXSERVICE");
            this.initService(this.mWxServiceIntent, uri);
            IMChannel.sApp.startService(this.mWxServiceIntent);
            CrashReporter.logDebug(IMChannel.TAG, "startWxInetServiceWithData");
        }
    }

    /**
     * With no URI the intent gets one that carries only the "inetsvr" scheme.
     */
    private void initService(final Intent intent, final Uri uriData) {
        if (uriData != null) {
            intent.setData(uriData);
            CrashReporter.logInfo(IMChannel.TAG, "star inetservice." + uriData.toString());
        }
        else {
            final Uri.Builder uriWithoutDomain = new Uri.Builder();
            uriWithoutDomain.scheme("inetsvr");
            intent.setData(uriWithoutDomain.build());
        }
    }

    /**
     * A RemoteException is logged and reported as false.
     */
    public final boolean isWxInbound(final IInetIO inetIO) {
        try {
            return inetIO.isWxInBound();
        } catch (RemoteException remoteException) {
            CrashReporter.logErrorWithThrowable("WxException", remoteException.getMessage(), remoteException);
            return false;
        }
    }

    /**
     * Moves the connected interface onto the main thread before ServiceConnectedTask handles it.
     */
    public final void onServiceConnect(final IInetIO inetIOParam) {
        this.mHandler.post(new ServiceConnectedTask(this, inetIOParam));
    }

    /**
     * The extras pass app id, debug flag and version string to the bound service; the boolean
     * argument is not read.
     */
    private void initBindService(final Intent intent, final boolean b) {
        final Uri.Builder uriWithoutDomain = new Uri.Builder();
        uriWithoutDomain.scheme("inetsvr");
        intent.setData(uriWithoutDomain.build());
        intent.putExtra("extra_appid", IMChannel.sAppId);
        intent.putExtra("extra_debug", IMChannel.DEBUG);
        intent.putExtra("extra_imversion", IMChannel.sImVersion);
    }

    /**
     * Called on its own or as the fallback from bindWxService. The second case re-enters sSync on
     * the same thread, which Java monitors allow.
     */
    public final void bindLocalService() {
        CrashReporter.logInfo(IMChannel.APITAG, "绑定本地服务");
        final Object sSync = IMChannel.sSync;
        synchronized (sSync) {
            if (IMChannel.sWxConn != null) {
                CrashReporter.logWarn(IMChannel.TAG, "旺信service已经绑定，没有unbind吗?");
                this.unbindWxService();
            }
            if (IMChannel.sLocalConn != null) {
                if (IMChannel.sLocalConn.isConnected()) {
                    CrashReporter.logWarn(IMChannel.TAG, "之前已经连接本地服务成功,不再回调onServiceConnected");
                }
                else {
                    CrashReporter.logWarn(IMChannel.TAG, "已经调过bindlocalservice, service还没有返回连接状态.");
                }
            }
            if (IMChannel.DEBUG) {
                this.mHandler.post(new LocalBindToastTask(this));
            }
            final Intent intent = new Intent(IMChannel.sApp, InetIOService.class);
            this.initBindService(intent, false);
            ServiceConn sLocalConn;
            // Reuses an existing connection object, so a repeated call binds the same ServiceConn
            // again.
            if ((sLocalConn = IMChannel.sLocalConn) == null) {
                sLocalConn = new ServiceConn(false);
            }
            // If bindService returns false this throws before sSelector or sLocalConn change.
            if (!IMChannel.sApp.bindService(intent, sLocalConn, Context.BIND_AUTO_CREATE)) {
                throw new WXRuntimeException("本地服务不存在!");
            }
            sSelector = BIND_LOCAL;
            IMChannel.sLocalConn = sLocalConn;
        }
        StatUtils.commitEvent(24215, "合体", "绑定旺信sdk");
    }

    /**
     * Tries the external Wx service first and falls back to bindLocalService when the certificate
     * check fails or bindService returns false. A successful bind records selector 2 and the
     * connection.
     */
    public final void bindWxService() {
        CrashReporter.logInfo(IMChannel.APITAG, "调用绑定到旺信");
        final Object sSync = IMChannel.sSync;
        synchronized (sSync) {
            boolean b = false;
            if (IMChannel.sLocalConn != null) {
                CrashReporter.logWarn(IMChannel.TAG, "已经绑定本地服务，没有unbind吗?");
                this.unbindLocalService();
            }
            if (IMChannel.sWxConn != null) {
                if (IMChannel.sWxConn.isConnected()) {
                    CrashReporter.logWarn(IMChannel.TAG, "之前已经连接旺信成功,不再回调onServiceConnected");
                }
                else {
                    CrashReporter.logWarn(IMChannel.TAG, "已经调过绑定旺信, service还没有返回连接状态.");
                }
            }
            if (IMChannel.DEBUG) {
                this.mHandler.post(new WxBindToastTask(this));
            }
            // The external package must pass the certificate check before any intent is sent to
            // it.
            if (WxSecurity.getInstance().checkCertificate("com.alibaba.mobileim")) {
                final Intent intent = new Intent("com.alibaba.mobileim.ACTION_WXSERVICE");
                intent.setPackage("com.alibaba.mobileim");
                this.initBindService(intent, true);
                ServiceConn sWxConn;
                if ((sWxConn = IMChannel.sWxConn) == null) {
                    sWxConn = new ServiceConn(true);
                }
                // An explicit package and action make the bind reach only that app's service.
                b = IMChannel.sApp.bindService(intent, sWxConn, Context.BIND_AUTO_CREATE);
                if (b) {
                    IMChannel.sSelector = 2;
                    IMChannel.sWxConn = sWxConn;
                }
                else {
                    CrashReporter.logWarn(IMChannel.TAG, "未发现可以绑定的旺信");
                    StatUtils.commitEvent(24215, "合体", "BIND_WANGXIN失败");
                }
            }
            else {
                CrashReporter.logWarn(IMChannel.TAG, "proxy检查旺信，旺信可能被篡改，因此bindWxService失败.");
            }
            // The local fallback runs while sSync is still held, so no other bind can interleave.
            if (!b) {
                this.bindLocalService();
            }
            else {
                StatUtils.commitEvent(24215, "合体", "绑定启用旺信");
            }
        }
    }

    /**
     * Runs EnableStatusTask on the background executor, so the caller returns before any bind
     * happens.
     */
    private void autoBindInetService() {
        CrashReporter.logDebug(IMChannel.TAG, "auto bind Service");
        BackgroundExecutor2.getInstance().getExecutor().execute(new EnableStatusTask(this));
    }

    /**
     * Switching from another selector to Wx first destroys the current interface. Failures there
     * are logged and swallowed so the bind still goes ahead. Values other than 0, 1 and 2 throw.
     */
    public synchronized void bindInetService(final int n) {
        CrashReporter.logInfo(IMChannel.APITAG, "bindInetService:" + n);
        if (IMChannel.sApp == null) {
            throw new IllegalStateException("must call prepare first");
        }
        if (IMChannel.sSelector != 2 && n == 2) {
            try {
                if (getIInetIO() != null) {
                    CrashReporter.logInfo(IMChannel.TAG, "destroyInetIO, old selector:" + IMChannel.sSelector + " now selector:" + n);
                    getIInetIO().destryoInetIO();
                }
            }
            catch (Exception ex) {
                CrashReporter.logErrorWithThrowable("WxException", ex.getMessage(), ex);
                CrashReporter.logWarnException(IMChannel.TAG, ex);
            }
        }
        // For example, n = 1 calls bindLocalService directly, while n = 0 defers the choice to the
        // background task.
        switch (n) {
            default: {
                throw new WXRuntimeException("selector不对.");
            }
            case 0: {
                autoBindInetService();
                break;
            }
            case 2: {
                this.bindWxService();
                break;
            }
            case 1: {
                this.bindLocalService();
                break;
            }
        }
    }

    public synchronized void bindInetService() {
        if (IMChannel.sApp == null) {
            throw new IllegalStateException("must call prepare first");
        }
        this.bindInetService(0);
    }

    public synchronized void bindLocalInetService() {
        if (IMChannel.sApp == null) {
            throw new IllegalStateException("must call prepare first");
        }
        this.bindInetService(1);
    }

    /**
     * The interface is handed to ChannelCallbackManager before unbinding and before the field is
     * cleared, which keeps it reachable for that call.
     */
    private void unbindLocalService() {
        synchronized (IMChannel.sSync) {
            if (IMChannel.sLocalConn != null) {
                ChannelCallbackManager.getInstance().dispatchInetIO(IMChannel.sLocalConn.getInetIO(), IMChannel.sAppId);
                IMChannel.sApp.unbindService(IMChannel.sLocalConn);
                IMChannel.sLocalConn = null;
                CrashReporter.logInfo(IMChannel.TAG, "unbind localconn");
            }
        }
    }

    final void unbindWxService() {
        synchronized (IMChannel.sSync) {
            if (IMChannel.sWxConn != null) {
                ChannelCallbackManager.getInstance().dispatchInetIO(IMChannel.sWxConn.getInetIO(), IMChannel.sAppId);
                IMChannel.sApp.unbindService(IMChannel.sWxConn);
                IMChannel.sWxConn = null;
                CrashReporter.logInfo(IMChannel.TAG, "unbind wxservice");
            }
        }
    }

    /**
     * Local goes first. If it throws IllegalArgumentException, the Wx unbind is skipped and the
     * exception is only logged.
     */
    public synchronized void unbindInetService() {
        CrashReporter.logInfo(IMChannel.APITAG, "unbindInetService");
        try {
            this.unbindLocalService();
            this.unbindWxService();
        }
        catch (IllegalArgumentException ex) {
            CrashReporter.logWarn(IMChannel.TAG, "unbindInetService:IlleagalArgumentException");
        }
    }

    /**
     * Reads the persisted domain value; with nothing stored the default 0 goes to fromValue.
     */
    public static WXType.WXEnvType getDomain(final Context context) {
        return WXType.WXEnvType.fromValue(ChannelPrefs.getIntFromChannelPrefs(context, "domain", 0));
    }

    public static WXType.WXEnvType getEnvType() {
        return IMChannel.sEnvType;
    }

    /**
     * Only allowed in debug builds; otherwise it logs and throws. The choice is persisted only
     * from the main process, and a null process name skips persisting. Both network layers switch
     * in every process.
     */
    public static void setDebugDomain(final Context context, final WXType.WXEnvType wxEnvType) {
        if (!IMChannel.DEBUG) {
            final RuntimeException ex = new RuntimeException("just for DEBUG = true");
            CrashReporter.logErrorWithThrowable(IMChannel.TAG, "setDebugDomain", ex);
            throw ex;
        }
        final String processName = MsgUtils.getProcessName(context);
        if (processName != null && processName.indexOf(":") == -1) {
            ChannelPrefs.putInt("domain", wxEnvType.getValue());
        }
        CloudService.setEnvironment(wxEnvType);
        WxChannelManager.setEnvironment(wxEnvType);
    }

    /**
     * The sets are synchronized on themselves; adding a listener that is already present has no
     * effect.
     */
    public static void addServiceConnectListener(final SimpleListener simpleListener) {
        CrashReporter.logInfo(IMChannel.APITAG, "addServiceConnectListener");
        synchronized (IMChannel.sServiceListeners) {
            IMChannel.sServiceListeners.add(simpleListener);
        }
    }

    public static void removeServiceConnectListener(final SimpleListener simpleListener) {
        CrashReporter.logInfo(IMChannel.APITAG, "removeServiceConnectListener");
        synchronized (IMChannel.sServiceListeners) {
            IMChannel.sServiceListeners.remove(simpleListener);
        }
    }

    public static void addCommuStateListener(final CommuTypeListener commuTypeListener) {
        CrashReporter.logInfo(IMChannel.APITAG, "addCommuStateListener");
        synchronized (IMChannel.sCommuListeners) {
            IMChannel.sCommuListeners.add(commuTypeListener);
        }
    }

    public static void removeCommuStateListener(final CommuTypeListener commuTypeListener) {
        CrashReporter.logInfo(IMChannel.APITAG, "removeCommuStateListener");
        synchronized (IMChannel.sCommuListeners) {
            IMChannel.sCommuListeners.remove(commuTypeListener);
        }
    }

    /** A copy of the service listeners, taken under the set's lock, for a caller to walk. */
    public static Set<SimpleListener> copyServiceListeners() {
        synchronized (IMChannel.sServiceListeners) {
            return new HashSet<SimpleListener>(IMChannel.sServiceListeners);
        }
    }

    /** A copy of the commu type listeners, taken under the set's lock, for a caller to walk. */
    public static Set<CommuTypeListener> copyCommuListeners() {
        synchronized (IMChannel.sCommuListeners) {
            return new HashSet<CommuTypeListener>(IMChannel.sCommuListeners);
        }
    }

    public static void addAccountChangeListener(final ActionListener actionListener) {
        CrashReporter.logInfo(IMChannel.APITAG, "addAccountChangeListener");
        synchronized (IMChannel.sAccountListeners) {
            IMChannel.sAccountListeners.add(actionListener);
        }
    }

    public static void removeAccountChangeListener(final ActionListener actionListener) {
        CrashReporter.logInfo(IMChannel.APITAG, "removeAccountChangeListener");
        synchronized (IMChannel.sAccountListeners) {
            IMChannel.sAccountListeners.remove(actionListener);
        }
    }

    /**
     * The raw id is recorded before conversion. When Wx is bound, a tb id is converted to a hupan
     * id. The id is then trimmed, so it must not be null.
     */
    public static AccountContext createEgoAccount(String hupanId) {
        CrashReporter.logInfo(IMChannel.APITAG, "createEgoAccount:" + hupanId);
        DegradeStrategyMgr.getInstance().setCurrentAccount(hupanId);
        if (isBoundWXService()) {
            hupanId = AccountUtils.tbIdToHupanId(hupanId);
        }
        return ChannelCallbackManager.getInstance().getEgoAccount(getIInetIO(), hupanId.trim());
    }

    public static String getCurrentAccount() {
        CrashReporter.logInfo(IMChannel.APITAG, "getCurrentAccount");
        return ChannelCallbackManager.getInstance().getLoginAccount(getIInetIO());
    }

    /**
     * For app id 2 the id goes to the bound service. For other ids it is recorded as the current
     * account in the degrade manager.
     */
    public static void setCurrentConversationId(final String s) {
        if (IMChannel.sAppId != 2) {
            DegradeStrategyMgr.getInstance().setCurrentAccount(s);
        }
        else {
            ChannelCallbackManager.getInstance().setCurrentConversationId(getIInetIO(), s);
        }
    }

    private static boolean ifDebug() {
        final boolean debuggable = MsgUtils.isDebuggable(IMChannel.sApp);
        CrashReporter.logInfo(IMChannel.TAG, "ifDebug() = " + debuggable);
        return debuggable;
    }

    protected static String getAppSecretKey() {
        return IMChannel.appSecretKey;
    }

    /**
     * Returns false when nothing is bound or sSelector is 0. Otherwise it reports the connected
     * flag of the side the selector names.
     */
    public static boolean isBoundSuccess() {
        boolean b = false;
        synchronized (IMChannel.sSync) {
            if (IMChannel.sLocalConn == null && IMChannel.sWxConn == null) {
                CrashReporter.logWarn(IMChannel.TAG, "未绑定到任何服务.");
                return b;
            }
            switch (IMChannel.sSelector) {
                case 1: {
                    if (IMChannel.sLocalConn != null) {
                        b = IMChannel.sLocalConn.isConnected();
                    }
                    break;
                }
                case 2: {
                    if (IMChannel.sWxConn != null) {
                        b = IMChannel.sWxConn.isConnected();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        CrashReporter.logInfo(IMChannel.APITAG, IMChannel.sSelector + " isBoundSuccess:" + b);
        return b;
    }

    public static boolean isBoundWXService() {
        CrashReporter.logInfo(IMChannel.APITAG, "isBoundWXService:" + (IMChannel.sSelector == 2));
        return IMChannel.sSelector == 2;
    }

    /**
     * With Wx bound, release happens on the main thread. Otherwise each service listener gets code
     * 3, iterated over a copy so listeners can unregister. Both bindings are dropped afterwards in
     * either case.
     */
    public final void onBindServiceUnAvail() {
        CrashReporter.logDebug(IMChannel.TAG, "onBindServiceUnAvail");
        if (isBoundWXService()) {
            this.mHandler.post(new ReleaseChannelTask(this));
        }
        else {
            for (final SimpleListener simpleListener : copyServiceListeners()) {
                simpleListener.onCode(3);
            }
        }
        this.unbindInetService();
    }

    /**
     * The crash text extra is left out when null or empty; the app id is always attached.
     */
    public static void broadCastWangXingCrashInfo(final Context context, final String s) {
        final Intent intent = new Intent("com.alibaba.mobileim.crash_info");
        if (!TextUtils.isEmpty(s)) {
            intent.putExtra("crashInfo", s);
        }
        intent.putExtra("appid", IMChannel.sAppId);
        context.sendBroadcast(intent);
    }

    private static void broadWxQuit() {
        final Intent intent = new Intent("com.alibaba.mobileim.action.wangxinquit");
        getApplication().sendBroadcast(intent);
        CrashReporter.logDebug(IMChannel.TAG, "broadWxQuit.");
    }

    /**
     * Each call registers a fresh receiver with the application context; no matching unregister
     * exists.
     */
    private static void regWxquitReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alibaba.mobileim.action.wangxinquit");
        CrashReporter.logDebug(IMChannel.TAG, "regwxquitreceiver.");
        getApplication().registerReceiver(new WxQuitReceiver(), intentFilter);
    }

    public static int getAppId() {
        return IMChannel.sAppId;
    }

    /**
     * Holds one binding's state: the connected flag, the interface and a death recipient, with
     * wxMode telling the Wx binding from the local one.
     */
    public class ServiceConn implements ServiceConnection {
        private IInetIO inetIO;
        private boolean connected;
        private IBinder.DeathRecipient deathRecipient;
        private boolean wxMode;
        public final IMChannel channel = IMChannel.this;
        {
            this.connected = false;
            this.deathRecipient = new BinderDeathRecipient(this);
        }

        private ServiceConn(final boolean wxMode) {
            super();
            this.wxMode = wxMode;
        }

        public boolean isWxMode() {
            return this.wxMode;
        }

        /**
         * Clears the flag, unlinks the death recipient and drops the interface before posting
         * ServiceDisconnectRunnable to the main thread. Unlink errors are logged and do not stop
         * the clean-up.
         */
        @Override
        public void onServiceDisconnected(final ComponentName componentName) {
            CrashReporter.logInfo(IMChannel.TAG, "onServiceDisconnected bindWxService:" + IMChannel.isBoundWXService());
            this.setConnected(false);
            try {
                final IInetIO inetIO = this.getInetIO();
                if (inetIO != null) {
                    inetIO.asBinder().unlinkToDeath(this.deathRecipient, 0);
                }
            }
            catch (Exception ex) {
                CrashReporter.logWarnException(IMChannel.TAG, ex);
                CrashReporter.logErrorWithThrowable("WxException", ex.getMessage(), ex);
            }
            this.inetIO = null;
            IMChannel.this.mHandler.post(new ServiceDisconnectRunnable(this));
        }

        /**
         * The flag is set before linkToDeath; a RemoteException there is only logged. The
         * interface is not stored here, so getInetIO keeps its previous value until setInetIO is
         * called. ServiceIntroduceRunnable receives it on the background executor.
         */
        @Override
        public void onServiceConnected(final ComponentName componentName, final IBinder binder) {
            CrashReporter.logInfo(IMChannel.TAG, "onServiceConnected bindWxService:" + IMChannel.isBoundWXService());
            this.setConnected(true);
            try {
                binder.linkToDeath(this.deathRecipient, 0);
            }
            catch (RemoteException ex) {
                CrashReporter.logWarnException(IMChannel.TAG, ex);
            }
            final IInetIO inetIOParam = IInetIO.Stub.asInterface(binder);
            BackgroundExecutor2.getInstance().getExecutor().execute(new ServiceIntroduceRunnable(this, inetIOParam));
        }

        public boolean isConnected() {
            return this.connected;
        }

        public void setConnected(final boolean connected) {
            this.connected = connected;
        }

        public IInetIO getInetIO() {
            return this.inetIO;
        }

        public void setInetIO(final IInetIO inetIO) {
            this.inetIO = inetIO;
        }
    }
}
