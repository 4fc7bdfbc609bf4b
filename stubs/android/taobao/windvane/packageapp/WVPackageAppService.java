// Stand-in for the hybrid web container's (WindVane) offline package service: keeps the settings.
package android.taobao.windvane.packageapp;

public class WVPackageAppService {

    private static WVPackageAppConfig config;

    public static void registerWvPackageAppConfig(WVPackageAppConfig c) {
        config = c;
    }

    public static WVPackageAppConfig getWvPackageAppConfig() {
        return config;
    }
}
