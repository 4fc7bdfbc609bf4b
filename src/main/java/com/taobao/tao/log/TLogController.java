/*
 * Holds the process-wide log settings (on/off switch, global level, per-module levels, an optional
 * expiry time) and answers whether a given level and module should pass. init restores these
 * settings from default SharedPreferences, but only when the stored build version matches the
 * current one. isFilter later reads the same fields and may write a downgraded setting back to the
 * preferences once the expiry passes. The class also supplies byte encryption through
 * SecurityGuardManager and a debug-only check on message length.
 */
package com.taobao.tao.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.log.file.LogCache;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;

import java.util.Map;

public class TLogController implements ITLogController {

    private static final String TAG = "TLog.TLogControler";
    /**
     * Created eagerly, and the constructor is private, so every caller shares this one instance
     * through getInstance.
     */
    private static TLogController instance = new TLogController();
    private Context mContext;
    /**
     * Global level, used by isFilter only when no module filter is set; it starts at E.
     */
    private LogLevel mLevel = LogLevel.E;
    private Map<String, LogLevel> mModulesFilter;
    /**
     * Epoch millis after which auto-close lowers logging; -1 until init or setEndTime assigns it.
     * It is read only while mAutoClose is true.
     */
    private long mEndTime = -1;
    /**
     * init reads this flag, so openAutoClose(true) has to be called before init for the stored end
     * time to be restored.
     */
    private boolean mAutoClose = false;
    private Map<String, String> mParams;

    private boolean isOpenTLog = false;
    /**
     * Key derived once by the first ecrypted(byte[], int, int) call and reused by later calls; it
     * stays null while derivation fails.
     */
    private String mAppSecretKey;

    /**
     * True when no "tlog_version" is stored or it differs from the app build version; stored
     * switch, level and module values are then ignored.
     */
    private boolean isVersionUpdate = false;
    private static final String DEFAULT_KEY = "t_remote_debugger";

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, the longest span ahead of now that a stored end time
     * may lie.
     */
    private static final long DEFAULT_TIME = 24 * 60 * 60 * 1000;


    private TLogController() {
    }


    public void init(Context context) {
        if (context == null) {
            throw new RuntimeException("the context can not be null!");
        }

        mContext = context;
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key or a null build version also counts as an update, so a fresh install
        // starts with the defaults.
        if (sp.contains("tlog_version")) {
            String tLogVersion = sp.getString("tlog_version", null);
            String buildVersion = TLogUtils.getAppBuildVersion(context);
            if (buildVersion != null && buildVersion.equals(tLogVersion)) {
                isVersionUpdate = false;
            } else {
                isVersionUpdate = true;
            }
        } else {
            isVersionUpdate = true;
        }

        if (sp.contains("tlog_switch") && !isVersionUpdate) {
            isOpenTLog = sp
                    .getBoolean("tlog_switch", false);
            Log.i(TAG, "TLogControler init --> SharePreference get tlogswitch : " + isOpenTLog);
        } else {
            Log.v(TAG, "TLogControler init --> default params tlogSwitch : isOpenTLog -->" + isOpenTLog);
        }

        if (sp.contains("tlog_level") && !isVersionUpdate) {
            String tLevel = sp.getString("tlog_level",
                    "ERROR");
            Log.i(TAG, "TLogControler init --> SharePreference get tloglevel : " + tLevel);
            // Goes through setLogLevel(String) rather than assigning mLevel, so the cache thread
            // priority and the native level change as well.
            this.setLogLevel(tLevel);
        }

        if (sp.contains("tlog_module") && !isVersionUpdate) {
            String tloglevel = sp.getString(
                    "tlog_module", null);
            // The stored module string is parsed by TLogUtils.makeModule; isFilter looks up its
            // keys as lowercase prefixes.
            mModulesFilter = TLogUtils.makeModule(tloglevel);
            Log.i(TAG, "TLogControler init --> SharePreference get tlogModule : " + tloglevel);
        } else {
            Log.i(TAG, "TLogControler init --> tlogModules is default!");
        }

        if (mAutoClose) {
            if (sp.contains("tlog_endtime")) {
                long tEndTime = sp.getLong(
                        "tlog_endtime", -1);
                Log.i(TAG, "TLogController init --> SharePreference get tlogEndTime : " + tEndTime);
                // Worked cases: a stored end time already in the past is kept and forces level E.
                // One within the next 24 hours is kept as is. One further ahead is cut to now, so
                // the next isFilter check already treats it as expired.
                if (tEndTime <= System.currentTimeMillis()) {
                    mEndTime = tEndTime;
                    mLevel = LogLevel.E;
                } else if (tEndTime < System.currentTimeMillis() + DEFAULT_TIME) {
                    mEndTime = tEndTime;
                } else {
                    mEndTime = System.currentTimeMillis();
                }
            } else {
                Log.i(TAG, "TLogController init  --> mEndTime is System.currentTimeMillis");
                mEndTime = System.currentTimeMillis();
            }
        } else {
            mAutoClose = false;
        }

    }


    /**
     * Checks in order: the switch, then non-empty input, then the module map if it has entries,
     * else the global level. A level passes when the configured level's index is at least the
     * requested level's index.
     */
    @Override
    public boolean isFilter(LogLevel level, String module) {
        if (!isOpenTLog) {
            return false;
        }

        if (level == null || TextUtils.isEmpty(module)) {
            return false;
        }

        if (mModulesFilter != null && mModulesFilter.size() > 0) {
            // With a module map present, E always passes, whatever the module or its entry.
            if (level == LogLevel.E) {
                return true;
            }

            // The key is the text before the first dot, lowercased: "Cart.detail" looks up "cart".
            // A module with no dot, or one starting with a dot, fails.
            int index = module.indexOf(".");

            if (index < 0 || index >= module.length()) {
                return false;
            }

            String moduleKey = module.substring(0, index);

            if (TextUtils.isEmpty(moduleKey)) {
                return false;
            }

            moduleKey = moduleKey.toLowerCase();

            LogLevel moduleLevel = mModulesFilter.get(moduleKey);
            if (moduleLevel != null && moduleLevel.getIndex() >= level.getIndex()) {
                if (mAutoClose) {
                    if (mEndTime >= System.currentTimeMillis()) {
                        return true;
                    } else {
                        // Expiry turns module filtering off for good: "off" is persisted for the
                        // next init and the map is emptied, so later calls fall through to the
                        // global-level branch.
                        Log.i(TAG, "由于mAutoClose = true 并且 mEndTime小于当前时间，从而改变日志的级别为ERROR！");
                        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                        SharedPreferences.Editor editor = mPreferences.edit();
                        editor.putString("tlog_module", "off");
                        editor.apply();
                        mModulesFilter.clear();
                        return false;
                    }
                } else {
                    return true;
                }
            } else if (moduleLevel != null && moduleLevel.getIndex() < level.getIndex()) {
                return false;
            } else {
                // The module has no entry in the map; only E passes, and it has already returned
                // above.
                if (LogLevel.E == level) {
                    return true;
                }
                return false;
            }
        } else if (mModulesFilter == null || mModulesFilter.size() == 0) {
            if (mLevel == null) {
                return false;
            }

            if (mLevel.getIndex() >= level.getIndex()) {

                // E at the global level passes without any expiry check.
                if (mLevel == LogLevel.E) {
                    return true;
                }
                if (mAutoClose) {
                    if (mEndTime >= System.currentTimeMillis()) {
                        return true;
                    } else {
                        // Expiry drops the global level to E in memory and in preferences. Only E
                        // passes from then on, and it survives restarts.
                        mLevel = LogLevel.E;
                        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                        SharedPreferences.Editor editor = mPreferences.edit();
                        editor.putString("tlog_level", "ERROR");
                        editor.apply();
                        return false;
                    }
                } else {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    @Override
    public void setModuleFilter(Map<String, LogLevel> modules) {
        mModulesFilter = modules;
    }

    /**
     * Native counterpart that receives the level index; setLogLevel(String) calls it inside a
     * catch-all, so a missing native library does not stop the Java-side change.
     */
    public native void setLogLevel(int level);

    /**
     * Converts the name through TLogUtils.convertLogLevel, then tunes the LogCache thread
     * priority: default priority at I's index or above, lowest at W's index or below.
     */
    @Override
    public void setLogLevel(String level) {
        mLevel = TLogUtils.convertLogLevel(level);
        if (mLevel.getIndex() >= LogLevel.I.getIndex()) {
            LogCache.getInstance().setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        } else if (mLevel.getIndex() <= LogLevel.W.getIndex()) {
            LogCache.getInstance().setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        }
        try {
            setLogLevel(mLevel.getIndex());
        } catch (Throwable e) {
        }
    }

    @Override
    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public void openAutoClose(boolean autoClose) {
        mAutoClose = autoClose;
    }

    @Override
    public void openLog(boolean open) {
        isOpenTLog = open;
    }

    @Override
    public boolean isOpenLog() {
        return isOpenTLog;
    }

    @Override
    public void destroyLog(boolean destroy) {
        if (destroy) {
            TLogInitializer.delete();
            this.isOpenTLog = false;
        }
    }

    public static TLogController getInstance() {
        return instance;
    }


    /**
     * Derives the key on first use by passing DEFAULT_KEY through the static-data component (mode
     * 3), then RC4-encrypts the given slice with it. If the component or srcBytes is missing, the
     * key stays null and derivation is tried again on the next call.
     */
    @Override
    public byte[] ecrypted(byte[] srcBytes, int offset, int length) {
        if (mAppSecretKey == null) {
            SecurityGuardManager mSecurityGuardManager = SecurityGuardManager.getInstance(mContext);
            if (mSecurityGuardManager != null) {
                IStaticDataEncryptComponent mStaticDataEncryptComponent = mSecurityGuardManager.getStaticDataEncryptComp();
                if (mStaticDataEncryptComponent != null && srcBytes != null) {
                    byte[] keyBytes = mStaticDataEncryptComponent.staticBinarySafeEncryptNoB64(3, DEFAULT_KEY, DEFAULT_KEY.getBytes());
                    if (keyBytes != null) {
                        mAppSecretKey = new String(keyBytes);
                    }
                }
            }
        }
        return TLogUtils.encryptRC4(srcBytes, offset, length, mAppSecretKey, true);
    }

    /**
     * Passes the whole buffer through the same component and mode as the key derivation above;
     * returns null on a null buffer, a missing component, a null result or any exception.
     */
    @Override
    public byte[] ecrypted(byte[] buffer) {
        try {
            SecurityGuardManager mSecurityGuardManager = SecurityGuardManager.getInstance(mContext);
            if (mSecurityGuardManager != null) {
                IStaticDataEncryptComponent mStaticDataEncryptComponent = mSecurityGuardManager.getStaticDataEncryptComp();
                if (mStaticDataEncryptComponent != null && buffer != null) {
                    byte[] encryptBytes = mStaticDataEncryptComponent.staticBinarySafeEncryptNoB64(3, DEFAULT_KEY, buffer);
                    if (encryptBytes != null) {
                        return encryptBytes;
                    }
                }
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Identity: returns the input unchanged, null included.
     */
    @Override
    public String compress(String input) {
        return input;
    }

    /**
     * The limit applies only in debuggable builds: more than 1024 bytes in the platform charset
     * fails. Null content and release builds always pass.
     */
    @Override
    public boolean checkLogLength(String content) {
        if (TLogUtils.isApkDebugable(mContext)) {
            if (content != null && content.getBytes().length > 1024) {
                Log.i(TAG, "checkLogLength : " + content.getBytes().length);
                return false;
            } else {
                Log.i(TAG, "checkLogLength : The length of message is ok!");
                return true;
            }
        } else {
            Log.i(TAG, "checkLogLength BuildConfig.DEBUG is false");
            return true;
        }
    }

    /**
     * Returns L while the switch is off. Otherwise it returns the module's own entry, falling back
     * to the global level. Unlike isFilter, the lookup uses the full module string as given, not a
     * lowercase prefix.
     */
    @Override
    public LogLevel getLogLevel(String module) {
        if (!this.isOpenTLog) {
            return LogLevel.L;
        }
        LogLevel level = null;
        if (TextUtils.isEmpty(module)) {
            return mLevel;
        }
        if (mModulesFilter != null) {
            level = mModulesFilter.get(module);
        }

        if (level == null) {
            return mLevel;
        }
        return level;
    }
}
