// Stand-in for the hybrid web container's (WindVane) offline package lookup: no package is
// installed, so no URL is served from one.
package android.taobao.windvane.packageapp;

public class WVPackageAppRuntime {

    public static boolean canSupportPackageApp(String url) {
        return false;
    }
}
