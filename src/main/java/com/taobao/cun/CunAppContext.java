/*
 * Holds process-wide static state: the Application, its configuration, run mode and stage, and
 * lazily cached values such as process name, security token, unique key and version. init must run
 * once with the Application before the getters, since most of them dereference the stored
 * Application or configuration. The stage picks the host in buildUrl and the security key index in
 * getSecurityToken.
 */
package com.taobao.cun;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.security.SecurityService;
import com.taobao.cun.projectconfig.RunningMode;
import com.taobao.cun.projectconfig.Stage;
import com.taobao.cun.util.DeviceInfo;
import com.taobao.cun.util.IoUtil;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;

public class CunAppContext {

    private static final String TAG = CunAppContext.class.getSimpleName();

    private static Application application;
    public static Application getApplication() {
        return application;
    }
    /**
     * getIdentifier returns 0 when no drawable has that name. 0 is also returned when the lookup
     * throws, for instance before init has set the application.
     */
    public static int getDrawableId(String name){
    	try {
    		return application.getResources().getIdentifier(name, "drawable", application.getPackageName());
    	}catch(Exception e){
    		
    	}
    	return 0;
    }
    private static CunAppConfiguration configuration;
    /**
     * Guarded by initialized, so a second call does nothing, even with a different configuration.
     */
    public static void init(Application application, CunAppConfiguration configuration) {
    	if(!initialized) {
    		application.registerActivityLifecycleCallbacks(new CunAppActivityLifecycleCallbacks());
    
    		CunAppContext.application = application;

    		DeviceInfo.init(application);
    		applyConfiguration(configuration);
            initialized = true;
    	
    	}
    }
    private static boolean initialized;

    private static void applyConfiguration(CunAppConfiguration configuration) {
        if (configuration != null) {
           
            // A blank runMode leaves runningMode null, so both isDebugMode and isReleaseMode
            // return false. Any value other than "debug" means release and also forces the
            // production stage.
            if (StringUtil.isEmptyOrWhitespace(configuration.runMode) == false) {
                if ("debug".equals(configuration.runMode)) {
                    runningMode = RunningMode.DEBUG;
                } else {
                    runningMode = RunningMode.RELEASE;
                    stage = Stage.PRODUCTION;
                }
            }
           
            // A null configuration skips this, leaving configuration null, so getAppKey, getAppId,
            // getTtid and getChannel then throw NullPointerException.
            CunAppContext.configuration = configuration;
            CunAppContext.configEnabled = configuration.configEnabled;
        }
    }

    // Index of the app key in the security store, for the online and the test environments;
    // assets/security_guard.properties holds the app's one key at 0.
    public static int onlineAppKeyIndex = 0;
    public static int testAppKeyIndex = 0;

    //RunningMode&Stage
    private static RunningMode runningMode = null;
    private static Stage stage = Stage.PRODUCTION;
    private static boolean configEnabled = true;

    public static Stage getStage() {
        return stage;
    }

    public static boolean isNonProductionStage() {
        return stage == Stage.DEVELOPMENT || stage == Stage.TESTING || stage == Stage.AUTOTESTING;
    }

    public static boolean isPrereleaseStage() {
        return stage == Stage.PRERELEASE;
    }

    public static boolean isProductionStage() {
        return stage == Stage.PRODUCTION;
    }

    public static boolean isDebugMode() {
        return RunningMode.DEBUG == getRunningMode();
    }
    
    public static boolean isReleaseMode() {
        return RunningMode.RELEASE == getRunningMode();
    }

    private static RunningMode getRunningMode() {
        // Release paired with a non-production stage throws on every mode query.
        if (runningMode == RunningMode.RELEASE && stage != Stage.PRODUCTION) {
            throw new RuntimeException("RunningMode is RELEASE, Stage must be PRODUCTION!");
        }
        return runningMode;
    }

    public static String getAppKey() {   
    	return configuration.appKey;
    }

    private static String processName;

    @SuppressWarnings("deprecation")
	public static String getProcessName() {
        // The result is cached even when empty: processName is set to "" first. If neither the
        // process list nor /proc/<pid>/cmdline gives a name, later calls return "" without
        // retrying.
        if (processName != null) {
            return processName;
        }
        processName = "";
        int currentPid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo pi : am.getRunningAppProcesses()) {
            if (pi.pid == currentPid) {
                processName = pi.processName;
            }
        }
        if (StringUtil.isEmptyOrWhitespace(processName)) {
            try {
                File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
                // trim also strips the trailing NUL bytes that cmdline appends to the name.
                processName = IoUtil.readStreamToString(new FileInputStream(file)).trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    public static boolean isMainProcess(Context content) {
        // The main process carries the package name; a secondary process such as "<package>:push"
        // does not match.
        return content.getPackageName().equals(getProcessName());
    }

    private static String securityToken = null;

    public static String getSecurityToken() {
        // Only a non-blank token is cached, so a blank result from the security service is fetched
        // again on the next call.
        if (StringUtil.containsNonWhitespace(securityToken)) {
            return securityToken;
        }

        // Uses index 2 (devSecurityMode) outside production and index 0 (releaseSecurityMode)
        // otherwise.
        int index = isNonProductionStage() ? devSecurityMode : releaseSecurityMode;
        securityToken = BundlePlatform.getService(SecurityService.class).getKeyAt(index);
        return securityToken;
    }
    
    public static String getAppId() {
        return configuration.appId;
    }
    
    public static String getTtid() {
        return configuration.ttid;
    }

    public static String getChannel() {
    	return configuration.channel;
    }

    private static String uniqueKeyCache;
    public static String getUniqueKey() {
    	if (StringUtil.containsNonWhitespace(uniqueKeyCache)) {
    		return uniqueKeyCache;
    	}
        uniqueKeyCache = String.format("%s@%s_%s_%s", getChannel(), getTtid(), DeviceInfo.getInstance().getImei(),
                getVersionName());
        return uniqueKeyCache;
    }

    private static String versionName;
    private static String versionCode;
    private static boolean packageInfoLoaded;

    public static String getVersionCode() {
        loadPackageInfo();
        return versionCode;
    }

    public static String getVersionName() {
        loadPackageInfo();
        return versionName;
    }

    private static void loadPackageInfo() {
        // The flag is set even when the lookup fails, so a missing package leaves both values null
        // for the rest of the process.
        if (packageInfoLoaded == false) {
            try {
                PackageInfo packageInfo = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), PackageManager.GET_ACTIVITIES);
                versionName = packageInfo.versionName;
                versionCode = String.valueOf(packageInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.logErrorWithThrowable(TAG, "Failed to init package info", e);
            }
            packageInfoLoaded = true;
        }
    }
    

    /**
     * path is appended unchanged, so it must carry its own leading slash. Non-production stages
     * are checked first, then prerelease; anything else gets the HTTPS production host.
     */
    public static String buildUrl(String path) {
    	String url;
    	if (isNonProductionStage()) {
    		url = "http://test.shop.example" + path;
    	} else if (isPrereleaseStage()) {
    		url = "http://pre.shop.example" + path;
    	} else {
    		url = "https://shop.example" + path;
    	}
    	return url;
    }


    public static boolean isConfigEnabled() {
        return configEnabled;
    }

    public static int releaseSecurityMode = 0;     //生产环境使用的值
    public static int devSecurityMode = 2;    //非生产环境使用的值
}
