/*
 * Static hub for the log subsystem: it holds the application context, the storage paths, the
 * controller, app identifiers and the registered command listeners, so that other classes can
 * reach them. init sets the context and storage root and registers three things: a connectivity
 * receiver that resumes pending log uploads on WiFi, memory callbacks that flush the caches, and
 * page-switch monitoring. The identifier getters prefer values set explicitly, then ask an
 * IEnvironment once and cache what it returns. Every path getter returns null until init has found
 * external storage.
 */
package com.taobao.tao.log;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.collect.LogFileUploadManager;
import com.taobao.tao.log.collect.LogFileUploader;
import com.taobao.tao.log.file.LogCache;
import com.taobao.tao.log.profession.PageSwitchMonitor;
import com.taobao.tao.log.profession.ProfessionLogCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TLogInitializer {

    private static final String TAG = "TLog.TLogInitializer";
    private static String mDirs;
    /**
     * Default strategy; it is only stored and read back through getStrategy.
     */
    private static TLogFileSaveStrategy mStrategy = TLogFileSaveStrategy.ONEFILE;
    private static Context mContext;
    /**
     * Root of external app storage, or null when init was not called, storage was unavailable or
     * init hit a NullPointerException; every path getter checks it.
     */
    private static String mPath = null;
    private static ITLogController mController;
    private static String mUserNick;
    private static ITLogResponse mResponse;
    private static BroadcastReceiver mConnectReceiver;
    /**
     * Hashtable, which rejects null keys and values, hence the guard in registerCommandParser.
     */
    private static Map<String, CommandListener> mCommandParser = new Hashtable<String, CommandListener>();

    private static TLogMonitor mMonitor;

    private static IEnvironment mEnvironment;

    private static String mAppkey;
    private static String mUTDID;
    private static String mAppVersion;
    private static String mTTID;

    private static boolean mIsDebug = false;

    /**
     * Epoch millis of today's end, computed lazily by getDeadlineTime; -1 means not yet computed.
     */
    private static long mEndOfToday = -1;//当天的结束时间

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void init(Context context, String dirs, String prefix) {
        try {
            if (context != null) {
                mContext = context.getApplicationContext();
                mIsDebug = isApkDebugable(mContext);
                if (mContext.getExternalFilesDir(null) != null) {
                    mPath = mContext.getExternalFilesDir(null).getAbsolutePath();

                    if (TextUtils.isEmpty(dirs)) {
                        // Empty or null dirs falls back to "logs", so getPath yields "<external
                        // files dir>/logs".
                        mDirs = "logs";
                    } else {
                        mDirs = dirs;
                    }

                    if (!TextUtils.isEmpty(prefix)) {
                        // Overwrites a shared static, so a later init call with a prefix replaces
                        // the earlier one.
                        TLogConstant.FILE_PREFIX = prefix;
                    }

                    mConnectReceiver = new ConnectionChangeReceiver();
                    IntentFilter mFilter = new IntentFilter();
                    mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    mContext.registerReceiver(mConnectReceiver, mFilter);
                    // Registered on the given context, not the application context stored above.
                    context.registerComponentCallbacks(new LifeCycleCallBack());

                    if (context instanceof Application) {
                        PageSwitchMonitor mPageMonitor = new PageSwitchMonitor();
                        ((Application) context).registerActivityLifecycleCallbacks(mPageMonitor);
                    }
                } else {
                    mPath = null;
                }
            }
        } catch (NullPointerException e) {
            mPath = null;
        }
    }

    public void registAccsDataListener() {
        // No-op until init has stored a context.
        if (mContext != null) {
            CommandDataCenter.init(mContext);
        }
    }

    private static boolean isApkDebugable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application flags; any exception reads as not
            // debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {

        }

        return false;
    }

    public static boolean isDebugable() {
        return mIsDebug;
    }

    public static void setTLogController(ITLogController controler) {
        mController = controler;
    }
    public static void setLogFileUploader(Context ctx,LogFileUploader uploader){
         LogFileUploadManager.getInstances(ctx).setLogFileUploader(uploader);
    }

    public static ITLogController getTLogControler() {
        return mController;
    }

    public static Context getContext() {
        return mContext;
    }

    public static String getPath() {
        // Builds on mPath and mDirs; the two subpath getters below append "ext_data" or
        // "assist_data" to this directory.
        return mPath == null ? mPath : mPath + File.separator + mDirs;
    }

    public static String getExtDataPath() {
        return mPath == null ? mPath : mPath + File.separator + mDirs + File.separator + "ext_data";
    }

    public static String getAssistPath() {
        return mPath == null ? mPath : mPath + File.separator + mDirs + File.separator + "assist_data";
    }

    /**
     * Stops recording first, then deletes the direct children of the log directory. File.delete
     * does not remove a non-empty directory, so files inside subdirectories such as ext_data
     * remain.
     */
    public static void delete() {

        LogCache.getInstance().stopLogRecording();

        if (mPath != null) {
            File mFile = new File(mPath + File.separator + mDirs);
            if (mFile.exists() && mFile.isDirectory()) {
                File[] files = mFile.listFiles();
                for (int i = 0; files != null && i < files.length; i++) {
                    files[i].delete();
                }
            }
        }
    }

    public static void setMaxMemoryLimit(long size) {
        LogCache.getInstance().setMemoryLimit(size);
    }

    public static void setLogFileStrategy(TLogFileSaveStrategy strategy) {
        mStrategy = strategy;
    }

    public static TLogFileSaveStrategy getStrategy() {
        return mStrategy;
    }

    public static void setAppKey(String appKey) {
        mAppkey = appKey;
    }

    /**
     * Lookup order: the explicit value, then the environment (cached), then "". If the environment
     * returns null, null is returned and the environment is asked again next time. This getter
     * alone swallows exceptions; the three below let them propagate.
     */
    public static String getAppkey() {
        String string = "";
        try {
            if (mAppkey != null) {
                string = mAppkey;
            } else if (mEnvironment != null) {
                mAppkey = mEnvironment.getAppkey(mContext);
                string = mAppkey;
            } else {
                string = "";
            }
        } catch (Throwable e) {

        }

        return string;
    }

    public static void setUtdid(String utdid) {
        mUTDID = utdid;
    }

    public static String getUTDID() {
        String string = "";
        if (mUTDID != null) {
            string = mUTDID;
        } else if (mEnvironment != null) {
            mUTDID = mEnvironment.getUtdid(mContext);
            string = mUTDID;
        } else {
            string = "";
        }
        return string;
    }

    public static void setTTID(String ttid) {
        mTTID = ttid;
    }

    public static String getTTID() {
        String string = "";
        if (mTTID != null) {
            string = mTTID;
        } else if (mEnvironment != null) {
            mTTID = mEnvironment.getTTID(mContext);
            string = mTTID;
        } else {
            string = "";
        }
        return string;
    }

    public static void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public static String getAppVersion() {
        String string = "";
        if (mAppVersion != null) {
            string = mAppVersion;
        } else if (mEnvironment != null) {
            mAppVersion = mEnvironment.getAppVersion(mContext);
            string = mAppVersion;
        } else {
            string = "";
        }

        return string;
    }

    public static void setEnvironment(IEnvironment environment) {
        mEnvironment = environment;
    }

    public static void setUserNick(String userNick) {
        mUserNick = userNick;
    }

    public static String getUserNick() {
        return mUserNick;
    }

    @Deprecated
    public static void setTLogResponse(ITLogResponse response) {
        mResponse = response;
    }

    @Deprecated
    public static ITLogResponse getTLogResponse() {
        return mResponse;
    }

    public static boolean getDebugable() {
        return mIsDebug;
    }

    /**
     * Runs on every connectivity broadcast. When WiFi is connected and the broadcast's network
     * type matches the active network, it replays the pending upload stored in preferences;
     * otherwise it cancels any upload in progress. All failures are swallowed.
     */
    static class ConnectionChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo mWiFiNetworkInfo = (connectMgr != null) ? connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;

                if (mWiFiNetworkInfo != null && mWiFiNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    //判断当前连接的是否是wifi
                    NetworkInfo netInfo = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
                    NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();

                    if (mNetworkInfo != null && netInfo != null) {
                        if (mNetworkInfo.getType() == netInfo.getType()) {
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                            // An absent or empty "tlog_upload_files" set means nothing is pending,
                            // and an upload already running is left alone.
                            if (sp.contains("tlog_upload_files")) {
                                Set<String> hashSet = sp.getStringSet("tlog_upload_files", null);
                                if (hashSet == null || hashSet.size() == 0) {
                                    return;
                                }
                                LogFileUploadManager mUploadManager = LogFileUploadManager.getInstances(context);
                                if (mUploadManager.isUploading()) {
                                    Log.i(TAG, "There is upload task doing now !");
                                } else {
                                    // Copied into a list because the set returned by getStringSet
                                    // must not be modified by callers.
                                    Iterator<String> iterator = hashSet.iterator();
                                    List<String> mFiles = new ArrayList<String>();
                                    while (iterator.hasNext()) {
                                        mFiles.add(iterator.next());
                                    }
                                    mUploadManager.addFiles(mFiles);
                                    HashMap<String, String> mReportParams = new HashMap<String, String>();
                                    String uploadedUserId = sp.getString("userId", null);
                                    String uploadedLogId = sp.getString("serviceId", null);
                                    String uploadedLogNumber = sp.getString("serialNumber", null);
                                    String uploadedLogTaskId = sp.getString("taskId", null);
                                    JSONObject mExtData = null;
                                    if (sp.contains("tlog_upload_extdata")) {
                                        String data = sp.getString("tlog_upload_extdata", null);
                                        if (data != null) {
                                            mExtData = JSON.parseObject(data);
                                        }
                                    }

                                    // Defaults to "server" when no upload type was stored.
                                    String uploadType = sp.getString("tlog_upload_type", "server");

                                    //设置上传参数
                                    mReportParams.put("userId", uploadedUserId);
                                    mReportParams.put("serviceId", uploadedLogId);
                                    mReportParams.put("serialNumber", uploadedLogNumber);
                                    mReportParams.put("taskId", uploadedLogTaskId);

                                    // Report parameters, extra data and type must be set before
                                    // startUpload; absent preferences go in as null values.
                                    mUploadManager.setReportParams(mReportParams);
                                    mUploadManager.setExtData(mExtData);
                                    mUploadManager.setType(uploadType);
                                    mUploadManager.startUpload();

                                    Log.i(TAG, "upload the log files!");
                                }
                            }
                        }
                    }
                } else {
                    Log.i(TAG, "The network is not WiFi and cancel the upload Task!");
                    LogFileUploadManager.getInstances(context).cancelUploadTask();
                }

            } catch (Throwable e) {
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    static class LifeCycleCallBack implements ComponentCallbacks2 {

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onLowMemory() {
        }

        @Override
        public void onTrimMemory(int level) {
            // Only the UI-hidden level flushes both buffers, so pending entries reach storage when
            // the app goes to the background.
            if (level == TRIM_MEMORY_UI_HIDDEN) {
                ProfessionLogCache.getInstance().flushBuffer();
                LogCache.getInstance().flushBuffer();
            }
        }
    }


    /**
     * @return 当天的结束时间
     */
    public static long getDeadlineTime() {
        // Computed once and cached; a negative value passed to setDeadlineTime makes the next call
        // compute it again.
        if (mEndOfToday < 0) {
            mEndOfToday = TLogUtils.getTimesnight();
        }
        return mEndOfToday;
    }

    public static void setDeadlineTime(long deadlineTime) {
        mEndOfToday = deadlineTime;
    }

    /**
     * 注册命令解析器
     */
    public static void registerCommandParser(String command, CommandListener listener) {
        // Null arguments are ignored because Hashtable would throw; a repeated command replaces
        // the earlier listener.
        if (command == null || listener == null) {
            return;
        }
        mCommandParser.put(command, listener);
    }

    /**
     * 获取命令解析器
     */
    public static CommandListener getCommandParser(String commandString) {
        // Hashtable.get(null) throws, so a null command returns null instead.
        if (commandString == null) {
            return null;
        }
        return mCommandParser.get(commandString);
    }

}
