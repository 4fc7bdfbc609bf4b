// Stand-in for the hybrid web container's (WindVane) offline packages: none is downloaded or
// installed, so pages always load from their URLs.
package android.taobao.windvane.packageapp;

import android.content.Context;

public class WVPackageApp {

    private static Context context;
    private static boolean enabled;

    public static void init(Context ctx, boolean enable) {
        context = ctx;
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
