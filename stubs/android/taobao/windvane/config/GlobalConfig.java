// Stand-in for the hybrid web container's (WindVane) global settings: the app context, the
// environment and the app parameters given at start.
package android.taobao.windvane.config;

import android.content.Context;

public class GlobalConfig {

    public static Context context;
    public static EnvEnum env = EnvEnum.ONLINE;
    public static String channelType;

    private static final GlobalConfig INSTANCE = new GlobalConfig();
    private WVAppParams params = new WVAppParams();

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public void initParams(WVAppParams params) {
        if (params != null) {
            this.params = params;
        }
    }

    public WVAppParams getParams() {
        return params;
    }

    public String getTtid() {
        return params.ttid;
    }

    public String getAppKey() {
        return params.appKey;
    }

    public String getAppVersion() {
        return params.appVersion;
    }
}
