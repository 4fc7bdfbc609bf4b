package com.taobao.browser.urlFilter;

import android.app.Activity;
import android.os.Handler;

import com.taobao.browser.BrowserFacade;
import com.taobao.browser.BrowserHybridWebView;

/**
 * The browser screen's url filter: the screen's own rules first, then the url filters the
 * bundles registered through BrowserFacade, unless the page is forced to stay in the web view.
 */
public class BrowserUrlFilter extends UrlFilter {

    private final Activity activity;
    private final BrowserHybridWebView webView;
    private boolean forceWebView;

    public BrowserUrlFilter(Activity activity, Handler handler, BrowserHybridWebView webView) {
        super(activity, handler);
        this.activity = activity;
        this.webView = webView;
    }

    public void setForceWebView(boolean forceWebView) {
        this.forceWebView = forceWebView;
    }

    @Override
    public boolean filtrate(String url) {
        if (super.filtrate(url)) {
            return true;
        }
        return !forceWebView && BrowserFacade.filterOverrideUrl(url, activity, webView);
    }
}
