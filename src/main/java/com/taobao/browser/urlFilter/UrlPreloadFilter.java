package com.taobao.browser.urlFilter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.taobao.browser.BrowserFacade;
import com.taobao.browser.BrowserHybridWebView;

/**
 * Looks at the url a browser screen opens with, before it loads: a scheme-relative url gets
 * http, a url that a bundle's filter takes over is not loaded, and a link for another app is
 * handed to it and the screen closes.
 */
public class UrlPreloadFilter {

    private final Activity activity;
    private final BrowserHybridWebView webView;

    public UrlPreloadFilter(Activity activity, Intent intent, Handler handler, BrowserHybridWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** The url to load; null when the screen shall load the given url as it is. */
    public String preprocessUrl(String url) {
        if (url == null) {
            return null;
        }
        url = url.trim();
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        return url;
    }

    /** True when a url filter that a bundle registered took the url over. */
    public boolean isHandled(String url) {
        return BrowserFacade.filterLoadUrl(url, activity, webView);
    }

    /** A link the web view can't show is opened by the app that takes it: the screen then closes. */
    public boolean shouldFinish(String url) {
        if (isWebUrl(url)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme) || "about".equalsIgnoreCase(scheme)
                || "data".equalsIgnoreCase(scheme) || "javascript".equalsIgnoreCase(scheme);
    }
}
