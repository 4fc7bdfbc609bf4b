// Stand-in for the hybrid web container's (WindVane) cookie access: Android's CookieManager.
package android.taobao.windvane;

import android.webkit.CookieManager;

public class WVCookieManager {

    public static String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    public static void setCookie(String url, String value) {
        CookieManager.getInstance().setCookie(url, value);
    }
}
