/*
 * Stand-in for the UC web core's cookie manager (outside code, not available): hands on to
 * Android's CookieManager, which the stand-in web view uses.
 */
package com.uc.webview.export;

public class CookieManager {

    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void setCookie(String url, String value) {
        android.webkit.CookieManager.getInstance().setCookie(url, value);
    }

    public String getCookie(String url) {
        return android.webkit.CookieManager.getInstance().getCookie(url);
    }
}
