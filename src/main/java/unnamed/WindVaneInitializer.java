/*
 * One-time WindVane setup: builds WVAppParams from device and app environment values, initializes
 * the SDK, then registers offline-package support, the API setup, the plugin registry and the UT
 * plugin before setting a static flag.
 */
package unnamed;

import android.content.Context;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.jsbridge.api.WVAPI;
import android.taobao.windvane.packageapp.WVPackageApp;
import android.taobao.windvane.packageapp.WVPackageAppConfig;
import android.taobao.windvane.packageapp.WVPackageAppService;
import android.taobao.windvane.util.PhoneInfo;

import com.taobao.cun.config.AppConfig;
import com.taobao.cun.windave.UserTrackPlugin;

import pnf.this_.object.does.not.Exist;

public class WindVaneInitializer {


    /**
     * Set only at the end of init, so an exception thrown before that leaves it false and a later
     * call repeats the whole setup.
     */
    private static boolean initialized = false;

    // 初始化WindVane
    public static boolean init() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Returns true only on the call that performed setup; later calls return false without
        // touching the SDK.
        if (!initialized) {
            boolean isDebug = AppConfig.isDaily();

            // 调试包打开日志
            WindVaneSDK.openLog(isDebug);
            WindVaneSDK.setEnvMode(isDebug ? EnvEnum.DAILY : EnvEnum.ONLINE);


            Context context = AppInitializer.getContext();
            AppEnvironment env = AppEnvironment.getInstance();

            WVAppParams params = new WVAppParams();
            params.imei = PhoneInfo.getImei(context);
            params.imsi = PhoneInfo.getImsi(context);
            params.appKey = AppInitializer.getAppKey();
            params.ttid = env.getTtid();
            params.appTag = "CUNTAO";
            params.appVersion = env.getAppVersion();
            // For example "1.2.0-dev" becomes "1.2.0"; the 4 removed characters are the length of
            // "-dev".
            if (params.appVersion.endsWith("-dev")) {
                // 不需要 -dev
                params.appVersion = params.appVersion.substring(0, params.appVersion.length() - 4);
            }
            try {
                // Any Throwable from SDK init is swallowed, so the registrations below still run
                // and initialized still becomes true.
                WindVaneSDK.init(context, params);
            } catch (Throwable ex) {

            }

            // 离线包
            WVPackageAppService.registerWvPackageAppConfig(new WVPackageAppConfig());
            WVPackageApp.init(context, true);

            WVAPI.setup();
            PluginRegistry.register();

            WVPluginManager.registerPlugin("UT", UserTrackPlugin.class);



            initialized = true;
            return true;
        }
        return false;
    }

}
