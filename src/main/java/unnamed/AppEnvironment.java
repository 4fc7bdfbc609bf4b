/*
 * Holds the app's identity and device facts as one shared instance, made lazily. init replaces
 * that instance with the given values. Otherwise getInstance builds it once, taking the
 * application, ttid and version from CunAppContext and the app's label as its name. Those values
 * are fixed once the instance is made, while key, channel, device and unique ids are fetched again
 * on each call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.util.DeviceInfo;

/**
 * The app's identity and device facts for requests and pages: package, ttid, version and name as
 * given to init, or else read from CunAppContext, which the application sets up at start.
 */
public class AppEnvironment {

    /**
     * Set by init or by the first getInstance. Callers that kept an earlier instance keep its old
     * values after a later init.
     */
    private static AppEnvironment instance;

    /**
     * Null when CunAppContext had no application at first use; metrics() then falls back to empty
     * metrics.
     */
    private final Context context;
    private final String packageName;
    private final String ttid;
    private final String appVersion;
    private final String appName;

    private AppEnvironment(Context context, String packageName, String ttid, String appVersion, String appName) {
        this.context = context;
        this.packageName = packageName;
        this.ttid = ttid;
        this.appVersion = appVersion;
        this.appName = appName;
    }

    /**
     * Replaces any instance, including one that getInstance already built from CunAppContext.
     */
    public static synchronized void init(Context context, String packageName, String ttid, String appVersion, String appName) {
        instance = new AppEnvironment(context, packageName, ttid, appVersion, appName);
    }

    public static synchronized AppEnvironment getInstance() {
        // Built only on the first call without init; it is not read again from CunAppContext
        // afterwards.
        if (instance == null) {
            Context context = CunAppContext.getApplication();
            String packageName = context != null ? context.getPackageName() : null;
            String label = null;
            // The name stays null when there is no context or no application info.
            if (context != null && context.getApplicationInfo() != null) {
                CharSequence text = context.getApplicationInfo().loadLabel(context.getPackageManager());
                label = text != null ? text.toString() : null;
            }
            instance = new AppEnvironment(context, packageName, CunAppContext.getTtid(),
                    CunAppContext.getVersionName(), label);
        }
        return instance;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTtid() {
        return ttid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * The client and gateway versions are the same value as getAppVersion.
     */
    public String getClientVersion() {
        return appVersion;
    }

    public String getMtopAppVersion() {
        return appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitle() {
        return appName;
    }

    /**
     * Read from CunAppContext on every call, never held in the instance.
     */
    public String getAppKey() {
        return CunAppContext.getAppKey();
    }

    public String getChannel() {
        return CunAppContext.getChannel();
    }

    public String getChannelId() {
        return CunAppContext.getChannel();
    }

    /**
     * The device id and the machine id are both the IMEI that DeviceInfo reports.
     */
    public String getDeviceId() {
        return DeviceInfo.getInstance().getImei();
    }

    public String getMachineId() {
        return DeviceInfo.getInstance().getImei();
    }

    public String getUtdid() {
        return CunAppContext.getUniqueKey();
    }

    public String getPushAlias() {
        return CunAppContext.getUniqueKey();
    }

    public String getPlatform() {
        return DeviceInfo.getInstance().getPlatform();
    }

    public String getPlatformVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getOsVersion() {
        return DeviceInfo.getInstance().getOsVersion();
    }

    public String getMobBrand() {
        return DeviceInfo.getInstance().getBrand();
    }

    public String getMobType() {
        return DeviceInfo.getInstance().getModel();
    }

    public String getResolution() {
        return DeviceInfo.getInstance().getScreenSize();
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public float getScale() {
        return metrics().density;
    }

    /**
     * A new DisplayMetrics holds zeros, so without a context the screen height and the scale are
     * both 0.
     */
    private DisplayMetrics metrics() {
        return context != null ? context.getResources().getDisplayMetrics() : new DisplayMetrics();
    }
}
