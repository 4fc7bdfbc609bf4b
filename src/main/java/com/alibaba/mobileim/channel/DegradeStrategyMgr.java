/*
 * Keeps one process-wide degrade decision for two targets, the SDK (type 1, sdkModel) and the
 * external app (type 2, wxModel). It combines CPU ABI support, server flag bits cached from
 * ChannelPrefs, the installed version of the watched package, and crash and login-failure counters
 * stored in two serialized DegradeEventInfoModel objects. Events come into updateEventModel from
 * the broadcast receivers, checkPackages and forceRefresh. Each update saves the model and calls
 * refreshStatus, which recomputes both statuses and tells the weakly held IndexPairListener only
 * when either status changed. The static accessors expose private fields to code that holds the
 * instance, such as the receivers.
 */
package com.alibaba.mobileim.channel;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.constant.WXType;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.BackgroundExecutor2;
import unnamed.ChannelPrefs;
import unnamed.CrashReporter;
import unnamed.DegradeInfoCallback;
import unnamed.DegradeInitTask;
import unnamed.IndexPairListener;
import unnamed.CloudService;
import unnamed.NetworkProbeTask;
import unnamed.ObjectStore;
import unnamed.StatUtils;

public class DegradeStrategyMgr
{
  private static final String TAG = DegradeStrategyMgr.class.getSimpleName();
  /**
   * Created eagerly, so getInstance never returns null; init must still run before statuses mean
   * anything.
   */
  private static DegradeStrategyMgr instance = new DegradeStrategyMgr();
  private DegradeEventInfoModel wxModel;
  private DegradeEventInfoModel sdkModel;
  /**
   * Held weakly so that this singleton does not keep the listener alive; once it is collected,
   * notifications are only logged.
   */
  private WeakReference<IndexPairListener> callback;
  private int appType;
  private WXType.WXEnvType envType;
  private String degradeInfoPath;
  /**
   * For these lazily loaded fields, -1 means not read yet; loadServerFlags, loadLoginType,
   * loadShowGuide and getVersionCode fill them on first use.
   */
  private int serverFlags = -1;
  private int loginType = -1;
  private int showGuide = -1;
  /**
   * Package-private so that PackageChangeReceiver can reset it to -1 and force a fresh package
   * lookup.
   */
  int versionCode = -1;
  private int cpuSupported = -1;
  /**
   * Results from the last computation, compared in refreshStatus so the listener hears only about
   * changes.
   */
  private int lastApkStatus;
  private int lastSdkStatus;
  private String currentUserId;
  /**
   * -1 means the last fetch time has not yet been read from prefs.
   */
  private long lastDegradeTime = -1L;
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  private Runnable pendingTask;
  /**
   * Blocks a second asyncGet while one is in flight; it must be cleared through setRequesting
   * before the next request.
   */
  private boolean requesting;
  /**
   * Holds the stat event keys already committed, so each degrade reason is reported at most once
   * per process.
   */
  private Map<String, String> degradeLogMap = Collections.synchronizedMap(new HashMap());

  private DegradeStrategyMgr()
  {
  }

  public static int setServerFlags(DegradeStrategyMgr mgr, int flags)
  {
    mgr.serverFlags = flags;
    return flags;
  }

  public static int versionCodeOf(DegradeStrategyMgr mgr, Context context)
  {
    return mgr.getVersionCode(context);
  }

  public static long setLastDegradeTime(DegradeStrategyMgr mgr, long time)
  {
    mgr.lastDegradeTime = time;
    return time;
  }

  public static DegradeEventInfoModel setSdkModel(DegradeStrategyMgr mgr, DegradeEventInfoModel model)
  {
    mgr.sdkModel = model;
    return model;
  }

  public static String getDegradeInfoPath(DegradeStrategyMgr mgr)
  {
    return mgr.degradeInfoPath;
  }

  public static void recordEvent(DegradeStrategyMgr mgr, String event, int type)
  {
    mgr.updateEventModel(event, type);
  }

  public static boolean setRequesting(DegradeStrategyMgr mgr, boolean requesting)
  {
    mgr.requesting = requesting;
    return requesting;
  }

  public static int setLoginType(DegradeStrategyMgr mgr, int loginType)
  {
    mgr.loginType = loginType;
    return loginType;
  }

  public static DegradeEventInfoModel getSdkModel(DegradeStrategyMgr mgr)
  {
    return mgr.sdkModel;
  }

  public static DegradeEventInfoModel setWxModel(DegradeStrategyMgr mgr, DegradeEventInfoModel model)
  {
    mgr.wxModel = model;
    return model;
  }

  public static int setShowGuide(DegradeStrategyMgr mgr, int showGuide)
  {
    mgr.showGuide = showGuide;
    return showGuide;
  }

  public static DegradeEventInfoModel getWxModel(DegradeStrategyMgr mgr)
  {
    return mgr.wxModel;
  }

  public static long getLastDegradeTime(DegradeStrategyMgr mgr)
  {
    return mgr.lastDegradeTime;
  }

  public static int getServerFlags(DegradeStrategyMgr mgr)
  {
    return mgr.serverFlags;
  }

  public static String getTag()
  {
    return TAG;
  }

  public static int getLoginType(DegradeStrategyMgr mgr)
  {
    return mgr.loginType;
  }

  public static int getShowGuide(DegradeStrategyMgr mgr)
  {
    return mgr.showGuide;
  }

  public static void triggerRefresh(DegradeStrategyMgr mgr)
  {
    mgr.refreshStatus();
  }

  public static DegradeStrategyMgr getInstance()
  {
    return instance;
  }

  /**
   * An empty id is ignored. A new id is saved to prefs so later requests can use it when
   * currentUserId is empty. A request is then tried, still subject to the 24-hour gate.
   */
  protected void setCurrentAccount(String userId)
  {
    if (!TextUtils.isEmpty(userId))
    {
      this.currentUserId = ChannelPrefs.getString("degrade_currentAccount");
      if (!userId.equals(this.currentUserId))
      {
        ChannelPrefs.putString("degrade_currentAccount", userId);
        this.currentUserId = userId;
      }
      requestDegradeInfo(this.appType);
    }
  }

  /**
   * degradeInfoPath is set before the receivers are registered because the receivers reach
   * updateEventModel, which writes models under that path. App type 2 skips the first request. The
   * two status fields are seeded last, so the first refreshStatus reports only real changes.
   */
  protected void init(int appType, WXType.WXEnvType envType)
  {
    this.appType = appType;
    this.envType = envType;
    this.degradeInfoPath = (ObjectStore.getStoragePath(IMChannel.getApplication()) + "/degradeinfo");
    registerPackageReceiver();
    registerCrashReceiver();
    resetModels();
    if (this.appType != 2)
      requestDegradeInfo(this.appType);
    this.lastApkStatus = computeApkStatus();
    this.lastSdkStatus = computeSdkStatus();
  }

  /**
   * Both models stay null until they are set again, and updateEventModel ignores every event while
   * its model is null.
   */
  private void resetModels()
  {
    this.sdkModel = null;
    this.wxModel = null;
    BackgroundExecutor2.getInstance().getExecutor().execute(new DegradeInitTask(this));
  }

  protected void setCallback(IndexPairListener listener)
  {
    if (listener != null)
      this.callback = new WeakReference(listener);
  }

  /**
   * The arguments arrive as (sdk, apk), the same order refreshStatus passes them and the listener
   * receives them.
   */
  private void notifyStatusChange(int sdkStatus, int apkStatus)
  {
    if (this.callback != null)
    {
      IndexPairListener listener = this.callback.get();
      if (listener != null)
      {
        if (IMChannel.DEBUG)
          CrashReporter.logDebug(TAG, "triggerDegradeStrategyChange sdkStatus=" + sdkStatus + " apkStatus=" + apkStatus);
        listener.onIndexPair(sdkStatus, apkStatus);
        return;
      }
      if (IMChannel.DEBUG)
      {
        CrashReporter.logDebug(TAG, "triggerDegradeStrategyChange notify is null");
        return;
      }
    }
    else if (IMChannel.DEBUG)
    {
      CrashReporter.logDebug(TAG, "triggerDegradeStrategyChange callback is null，sdkStatus=" + sdkStatus + " apkStatus=" + apkStatus);
    }
  }

  /**
   * Only the first line containing the watched package name is recorded, as one SDK (type 1)
   * event. A line containing "UnsatisfiedLinkError" bumps that counter; any other line counts as a
   * crash.
   */
  protected void checkPackages(String[] lines)
  {
    if (lines == null)
      return;
    for (String line : lines)
    {
      if (line.indexOf("com.alibaba.mobileim") != -1)
      {
        updateEventModel(line, 1);
        return;
      }
    }
  }

  /**
   * Type 1 selects sdkModel, type 2 selects wxModel, and any other type is ignored. Counters
   * change only while the model is not degraded, so they freeze once a threshold is reached. Event
   * strings are sorted in this order: link error, login timeout, login finish. Anything else,
   * including null or empty, counts as a crash.
   */
  private synchronized void updateEventModel(String event, int type)
  {
    DegradeEventInfoModel model = null;
    if (type == 1)
      model = this.sdkModel;
    else if (type == 2)
      model = this.wxModel;
    if ((model != null) && (model.getDegradeStatus() == 0))
    {
      if ((!TextUtils.isEmpty(event)) && (event.indexOf("UnsatisfiedLinkError") != -1))
      {
        model.setUnsatisfiedLinkErrorCount(model.getUnsatisfiedLinkErrorCount() + 1);
      }
      else if ((!TextUtils.isEmpty(event)) && (event.equals("loginTimeOutEvent")))
      {
        // The login-failure window is 24 hours. For example, a timeout at T sets the count to 1, a
        // second timeout before T+24h sets it to 2 (status 32), and a timeout after T+24h starts a
        // new window at count 1.
        if (model.getFirstLoginFailTime() == 0L)
        {
          model.setFirstLoginFailTime(System.currentTimeMillis());
        }
        else if (System.currentTimeMillis() - model.getFirstLoginFailTime() > 86400000L)
        {
          model.setFirstLoginFailTime(System.currentTimeMillis());
          model.setLoginFailCount(0);
        }
        model.setLoginFailCount(model.getLoginFailCount() + 1);
      }
      else if ((!TextUtils.isEmpty(event)) && (event.equals("loginFinishEvent")))
      {
        model.setFirstLoginFailTime(0L);
        model.setLoginFailCount(0);
      }
      else if (System.currentTimeMillis() - model.getLastCrashTime() < 300000L)
      {
        model.setNormalCrashCount(model.getNormalCrashCount() + 1L);
      }
      else
      {
        model.setLastCrashTime(System.currentTimeMillis());
        model.setNormalCrashCount(1L);
      }
      // The two targets are saved to separate objects, "sdkobj" and "wxobj", in the same
      // directory.
      if (type == 1)
        ObjectStore.writeObject(this.degradeInfoPath, "sdkobj", model);
      else if (type == 2)
        ObjectStore.writeObject(this.degradeInfoPath, "wxobj", model);
      if ((IMChannel.DEBUG) && (model != null))
        CrashReporter.logDebug(TAG, model.toString());
      // The refresh runs inside the lock, so listener callbacks happen while this monitor is held.
      refreshStatus();
    }
  }

  /**
   * Any earlier task is removed from the main handler before it is replaced, so at most one
   * NetworkProbeTask is pending.
   */
  public synchronized void scheduleCheck()
  {
    if (this.pendingTask != null)
    {
      this.mainHandler.removeCallbacks(this.pendingTask);
      this.pendingTask = null;
    }
    this.pendingTask = new NetworkProbeTask(this);
  }

  /**
   * When the app id is not 2 and the code is 34, bit 2 is set in the server flags and saved, which
   * makes computeSdkStatus return 16. Either way, the pending probe is cancelled and a
   * loginFinishEvent clears the login-failure counters of the model for the current app id.
   */
  public synchronized void forceRefresh(int code)
  {
    if ((IMChannel.sAppId != 2) && (code == 34))
    {
      CrashReporter.logInfo(TAG, "force get degrade Info ");
      int flags = this.serverFlags | 2;
      if (flags != this.serverFlags)
      {
        this.serverFlags = flags;
        refreshStatus();
        ChannelPrefs.putInt("degrade_from_server", flags);
        CrashReporter.logInfo(TAG, "force get degrade Info new value=" + this.serverFlags);
      }
    }
    if (this.pendingTask != null)
    {
      this.mainHandler.removeCallbacks(this.pendingTask);
      this.pendingTask = null;
    }
    if (IMChannel.sAppId == 2)
      updateEventModel("loginFinishEvent", 2);
    else
      updateEventModel("loginFinishEvent", 1);
  }

  /**
   * The checks run in order of precedence: unsupported ABI gives 2, server bit 2 gives 16, then
   * the model's own status, otherwise 0. Each non-zero reason commits its stat event only once.
   */
  protected int computeSdkStatus()
  {
    if (!isSupportedAbi())
    {
      if (!this.degradeLogMap.containsKey("降级_sdk_DISABLE_PLATFORM"))
      {
        StatUtils.commitEvent(24215, "合体", "降级_sdk_DISABLE_PLATFORM");
        this.degradeLogMap.put("降级_sdk_DISABLE_PLATFORM", "");
      }
      return 2;
    }
    requestDegradeInfo(IMChannel.sAppId);
    int i = 0x2 & loadServerFlags();
    if (2 == i)
    {
      if (!this.degradeLogMap.containsKey("降级_sdk_DISABLE_FROM_SRV_CONFIG"))
      {
        StatUtils.commitEvent(24215, "合体", "降级_sdk_DISABLE_FROM_SRV_CONFIG");
        this.degradeLogMap.put("降级_sdk_DISABLE_FROM_SRV_CONFIG", "");
      }
      return 16;
    }
    if (this.sdkModel != null)
    {
      // When the first login failure is older than 24 hours, clearing it and lastCrashTime makes
      // the next crash open a new window. This change is kept in memory only and is not saved
      // here.
      long l = this.sdkModel.getFirstLoginFailTime();
      if ((l > 0L) && (System.currentTimeMillis() - l > 86400000L))
      {
        this.sdkModel.setFirstLoginFailTime(0L);
        this.sdkModel.setLastCrashTime(0L);
      }
    }
    if (this.sdkModel != null)
    {
      int j = this.sdkModel.getDegradeStatus();
      if (j != 0)
      {
        String str = "降级_sdk_" + j;
        if (!this.degradeLogMap.containsKey(str))
        {
          StatUtils.commitEvent(24215, "合体", str);
          this.degradeLogMap.put(str, "");
        }
        return j;
      }
    }
    return 0;
  }

  /**
   * The checks run in order of precedence: unsupported ABI gives 2, and server bit 1 gives 16.
   * Package missing (version 0) gives 8 when the show-guide bit is set, else 128. Version below
   * 259 gives 1 with the guide bit, else 256. Then comes wxModel's status, otherwise 0. With
   * show-guide at its default of 1 and no package installed, the result is 8.
   */
  protected int computeApkStatus()
  {
    if (!isSupportedAbi())
    {
      if (!this.degradeLogMap.containsKey("降级_apk_DISABLE_PLATFORM"))
      {
        StatUtils.commitEvent(24215, "合体", "降级_apk_DISABLE_PLATFORM");
        this.degradeLogMap.put("降级_apk_DISABLE_PLATFORM", "");
      }
      return 2;
    }
    requestDegradeInfo(IMChannel.sAppId);
    int i = 0x1 & loadServerFlags();
    if (1 == i)
    {
      if (!this.degradeLogMap.containsKey("降级_apk_DISABLE_FROM_SRV_CONFIG"))
      {
        StatUtils.commitEvent(24215, "合体", "降级_apk_DISABLE_FROM_SRV_CONFIG");
        this.degradeLogMap.put("降级_apk_DISABLE_FROM_SRV_CONFIG", "");
      }
      return 16;
    }
    int j = getVersionCode(IMChannel.getApplication());
    if (j == 0)
    {
      if ((0x1 & loadShowGuide()) == 1)
      {
        if (!this.degradeLogMap.containsKey("降级_apk_DISABLE_NO_WANGXING_APK"))
        {
          StatUtils.commitEvent(24215, "合体", "降级_apk_DISABLE_NO_WANGXING_APK");
          this.degradeLogMap.put("降级_apk_DISABLE_NO_WANGXING_APK", "");
        }
        return 8;
      }
      if (!this.degradeLogMap.containsKey("降级_apk_DISABLE_NO_GUIDE_NO_WANGXING_APK"))
      {
        StatUtils.commitEvent(24215, "合体", "降级_apk_DISABLE_NO_GUIDE_NO_WANGXING_APK");
        this.degradeLogMap.put("降级_apk_DISABLE_NO_GUIDE_NO_WANGXING_APK", "");
      }
      return 128;
    }
    if (j < 259)
    {
      if ((0x1 & loadShowGuide()) == 1)
      {
        if (!this.degradeLogMap.containsKey("降级_apk_DISABLE_VERSION_OLD"))
        {
          StatUtils.commitEvent(24215, "合体", "降级_apk_DISABLE_VERSION_OLD");
          this.degradeLogMap.put("降级_apk_DISABLE_VERSION_OLD", "");
        }
      }
      else
      {
        if (!this.degradeLogMap.containsKey("降级_apk_DISABLE_NO_GUIDE_VERSION_OLD"))
        {
          StatUtils.commitEvent(24215, "合体", "降级_apk_DISABLE_NO_GUIDE_VERSION_OLD");
          this.degradeLogMap.put("降级_apk_DISABLE_NO_GUIDE_VERSION_OLD", "");
        }
        return 256;
      }
      return 1;
    }
    if (this.wxModel != null)
    {
      long l = this.wxModel.getFirstLoginFailTime();
      if ((l > 0L) && (System.currentTimeMillis() - l > 86400000L))
      {
        this.wxModel.setFirstLoginFailTime(0L);
        this.wxModel.setLastCrashTime(0L);
      }
    }
    if (this.wxModel != null)
    {
      int k = this.wxModel.getDegradeStatus();
      if (k != 0)
      {
        String str = "降级_apk_" + k;
        if (!this.degradeLogMap.containsKey(str))
        {
          StatUtils.commitEvent(24215, "合体", "降级_apk_" + k);
          this.degradeLogMap.put(str, "");
        }
        return k;
      }
    }
    return 0;
  }

  /**
   * apk and sdk are both recomputed on every call, and the cached pair changes only when one of
   * them differs.
   */
  private void refreshStatus()
  {
    int i = computeApkStatus();
    int j = computeSdkStatus();
    if ((i != this.lastApkStatus) || (j != this.lastSdkStatus))
    {
      this.lastApkStatus = i;
      this.lastSdkStatus = j;
      notifyStatusChange(j, i);
    }
  }

  /**
   * Login type 1 allows login only when the app status is 0, type 2 always allows it, and 0 or any
   * other value refuses. Recording the account first may trigger a config request.
   */
  protected boolean canLoginImmediately(String userId)
  {
    boolean canLogin = false;
    setCurrentAccount(userId);
    int k = loadLoginType();
    if (IMChannel.DEBUG)
      CrashReporter.logDebug(TAG, "canLoginImmediately loginType=" + k + " userid=" + userId);
    if (k != 0)
    {
      if (k == 1)
        canLogin = computeApkStatus() == 0;
      else if (k == 2)
        canLogin = true;
    }
    return canLogin;
  }

  /**
   * The request goes ahead only when more than 24 hours (86400000 ms) have passed since
   * lastDegradeTime; this method never advances that time itself. With no stored user id it logs
   * and returns without a request. If encoding fails, uid is left out of the query.
   */
  private void requestDegradeInfo(int appId)
  {
    if (this.lastDegradeTime == -1L)
      this.lastDegradeTime = ChannelPrefs.getLong("last_get_degrateinfo_time_v2");
    if (System.currentTimeMillis() - this.lastDegradeTime > 86400000L)
    {
      StringBuilder urlBuilder = new StringBuilder();
      try
      {
        if (TextUtils.isEmpty(this.currentUserId))
          this.currentUserId = ChannelPrefs.getString("degrade_currentAccount");
        if (TextUtils.isEmpty(this.currentUserId))
        {
          CrashReporter.logWarn(TAG, "getDegradeStrategy userid is empty");
          return;
        }
        // The daily environment uses the first base URL; every other environment uses the second.
        if (this.envType.getValue() == WXType.WXEnvType.daily.getValue())
          urlBuilder.append("http://10.125.200.77/userconfig/get?");
        else
          urlBuilder.append("https://op.config.example/userconfig/get?");
        urlBuilder.append("version=" + IMChannel.getIMVersion());
        urlBuilder.append("&devtype=8");
        urlBuilder.append("&phone=").append(Build.BRAND).append("&osver=").append(Build.VERSION.RELEASE);
        try
        {
          urlBuilder.append("&uid=" + URLEncoder.encode(this.currentUserId, "UTF-8"));
        }
        catch (UnsupportedEncodingException encodingException)
        {
          CrashReporter.logErrorWithThrowable("WxException", encodingException.getMessage(), encodingException);
        }
        urlBuilder.append("&appid=" + appId);
        urlBuilder.append("&querytype=sdk");
      }
      catch (Exception exception)
      {
        CrashReporter.logWarnException(TAG, exception);
      }
      DegradeInfoCallback degradeInfoCallback = new DegradeInfoCallback(this);
      CrashReporter.logDebug(TAG, urlBuilder.toString());
      if (!this.requesting)
      {
        this.requesting = true;
        CloudService.getInstance().asyncGet(urlBuilder.toString(), degradeInfoCallback);
      }
    }
  }

  /**
   * The cached tri-state is -1 for unknown, 0 for unsupported, 1 for supported. CPU_ABI is read by
   * reflection, and only x86 or mips counts as unsupported. An empty value, or the "Unknown"
   * fallback from getBuildField, counts as supported.
   */
  private boolean isSupportedAbi()
  {
    if (-1 == this.cpuSupported)
    {
      String abi = getBuildField(new Build(), "CPU_ABI");
      if (!TextUtils.isEmpty(abi))
      {
        if ((abi.compareToIgnoreCase("x86") != 0) && (abi.compareToIgnoreCase("mips") != 0))
          this.cpuSupported = 1;
        else
          this.cpuSupported = 0;
      }
      else
      {
        this.cpuSupported = 1;
      }
    }
    return 0 != this.cpuSupported;
  }

  /**
   * Any reflection failure or null field value is swallowed, and "Unknown" is returned.
   */
  private String getBuildField(Build build, String fieldName)
  {
    String value = "Unknown";
    try
    {
      value = Build.class.getField(fieldName).get(build).toString();
    }
    catch (Exception ignored)
    {
    }
    return value;
  }

  /**
   * The package scheme is required so that package broadcasts, which carry package: URIs, match
   * this filter.
   */
  private void registerPackageReceiver()
  {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
    intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
    intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
    intentFilter.addDataScheme("package");
    PackageChangeReceiver packageChangeReceiver = new PackageChangeReceiver(this);
    IMChannel.getApplication().registerReceiver(packageChangeReceiver, intentFilter);
  }

  private void registerCrashReceiver()
  {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.alibaba.mobileim.crash_info");
    CrashInfoReceiver crashInfoReceiver = new CrashInfoReceiver(this);
    IMChannel.getApplication().registerReceiver(crashInfoReceiver, intentFilter);
  }

  /**
   * The version of the watched package is cached until PackageChangeReceiver resets it. When the
   * package is not installed the result is 0 and cached as 0. A null context returns 0 without
   * touching the cache.
   */
  private int getVersionCode(Context context)
  {
    int code = 0;
    if (context != null)
    {
      if (this.versionCode == -1)
      {
        PackageManager packageManager = context.getPackageManager();
        try
        {
          this.versionCode = packageManager.getPackageInfo("com.alibaba.mobileim", 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException notFoundException)
        {
          this.versionCode = 0;
        }
      }
      code = this.versionCode;
    }
    return code;
  }

  private int loadServerFlags()
  {
    // Missing prefs default to 0, meaning no server disable bits.
    if (this.serverFlags == -1)
      this.serverFlags = ChannelPrefs.getInt("degrade_from_server", 0);
    return this.serverFlags;
  }

  private int loadLoginType()
  {
    if (this.loginType == -1)
      this.loginType = ChannelPrefs.getInt("logintype_from_server");
    return this.loginType;
  }

  private int loadShowGuide()
  {
    // Missing prefs default to 1, so the guide bit is set unless the server says otherwise.
    if (this.showGuide == -1)
      this.showGuide = ChannelPrefs.getInt("showguide_from_server", 1);
    return this.showGuide;
  }

  /**
   * Per-target counters saved through ObjectStore. Serializable is required because
   * updateEventModel writes the whole object.
   */
  public static class DegradeEventInfoModel
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    private int mType;
    private String version;
    private long lastCrashTime;
    private long normalCrashCount;
    private int unsatisfiedLinkErrorCount;
    private int jniExceptionCount;
    private long firstLoginFailTime;
    private int loginFailCount;

    private DegradeEventInfoModel()
    {
    }

    /**
     * The task argument is not used; it only lets DegradeInitTask build an empty instance.
     */
    public DegradeEventInfoModel(DegradeInitTask task)
    {
      this();
    }

    /**
     * Clears every counter and time and records the version and type passed in.
     */
    public void reset(String version, int type)
    {
      this.version = version;
      this.lastCrashTime = 0L;
      this.normalCrashCount = 0L;
      this.unsatisfiedLinkErrorCount = 0;
      this.firstLoginFailTime = 0L;
      this.loginFailCount = 0;
      this.jniExceptionCount = 0;
      this.mType = type;
    }

    /**
     * Thresholds are checked in a fixed order and the first match wins: at least 6 link errors
     * gives 512, at least 6 JNI exceptions gives 1024, at least 10 crashes gives 4, and at least 2
     * login failures within 24 hours of the first gives 32. Otherwise the status is 0.
     */
    public int getDegradeStatus()
    {
      int status;
      if (this.unsatisfiedLinkErrorCount >= 6)
      {
        if (IMChannel.DEBUG)
          CrashReporter.logDebug(DegradeStrategyMgr.getTag(), "mUnsatisfiedLinkErrorCount >=" + this.unsatisfiedLinkErrorCount);
        status = 512;
      }
      else if (this.jniExceptionCount >= 6)
      {
        if (IMChannel.DEBUG)
          CrashReporter.logDebug(DegradeStrategyMgr.getTag(), "mJniExceptionCount >=" + this.jniExceptionCount);
        status = 1024;
      }
      else if (this.normalCrashCount >= 10L)
      {
        if (IMChannel.DEBUG)
          CrashReporter.logDebug(DegradeStrategyMgr.getTag(), "mNormalCrashCount >=10");
        status = 4;
      }
      else if ((System.currentTimeMillis() - this.firstLoginFailTime <= 86400000L) && (this.loginFailCount >= 2))
      {
        if (IMChannel.DEBUG)
          CrashReporter.logDebug(DegradeStrategyMgr.getTag(), "mLoginFailCount >=" + this.loginFailCount);
        status = 32;
      }
      else
      {
        if (IMChannel.DEBUG)
          CrashReporter.logDebug(DegradeStrategyMgr.getTag(), "firstLoginFailTime=" + this.firstLoginFailTime + " count=" + this.loginFailCount);
        status = 0;
      }
      return status;
    }

    public String getVersion()
    {
      return this.version;
    }

    public long getLastCrashTime()
    {
      return this.lastCrashTime;
    }

    public void setLastCrashTime(long time)
    {
      this.lastCrashTime = time;
    }

    public long getNormalCrashCount()
    {
      return this.normalCrashCount;
    }

    public void setNormalCrashCount(long count)
    {
      this.normalCrashCount = count;
    }

    public int getUnsatisfiedLinkErrorCount()
    {
      return this.unsatisfiedLinkErrorCount;
    }

    public void setUnsatisfiedLinkErrorCount(int count)
    {
      this.unsatisfiedLinkErrorCount = count;
    }

    public void setFirstLoginFailTime(long time)
    {
      this.firstLoginFailTime = time;
    }

    public long getFirstLoginFailTime()
    {
      return this.firstLoginFailTime;
    }

    public void setLoginFailCount(int count)
    {
      this.loginFailCount = count;
    }

    public int getLoginFailCount()
    {
      return this.loginFailCount;
    }

    @Override
    public String toString()
    {
      return " mType=" + this.mType + " mVersion=" + this.version + " mLastCrashTime=" + this.lastCrashTime + " mNormalCrashCount=" + this.normalCrashCount + " mUnsatisfiedLinkErrorCount=" + this.unsatisfiedLinkErrorCount + " mJniExceptionCount=" + this.jniExceptionCount + " mFirstLoginFailTime=" + this.firstLoginFailTime + " mLoginFailCount=" + this.loginFailCount;
    }
  }
}
