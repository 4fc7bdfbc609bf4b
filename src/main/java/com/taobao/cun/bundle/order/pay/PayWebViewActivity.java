/*
 * Payment web page activity that swaps in a web view client which closes the activity when the
 * page navigates to a tback address, and that turns on the loading indicator when the view is a
 * WVWebView. When destroyed, it clears every cookie in the app's shared WebView cookie store.
 */
package com.taobao.cun.bundle.order.pay;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.taobao.windvane.webview.WVWebView;
import android.taobao.windvane.webview.WVWebViewClient;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.taobao.cun.bundle.WebActivity;
import com.taobao.cun.config.AppConfig;

public class PayWebViewActivity extends WebActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void updatePageTracker() {
        super.updatePageTracker();
        // Set after super.updatePageTracker(), so this client replaces any client that call may
        // have installed.
        webView.setWebViewClient(new TbackUrlWebViewClient(this));
        if (webView instanceof WVWebView) {
            ((WVWebView) webView).getWvUIModel().enableShowLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeAllCookies(callback) exists only from API 21; older releases fall back to the
        // deprecated removeAllCookie().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
    }

    /**
     * 加载 tback 地址时关闭当前页面
     */
    class TbackUrlWebViewClient extends WVWebViewClient {

        /**
         * Holds the http and https forms of the same tback address, chosen once in the
         * constructor.
         */
        private final String[] tbackUrls = new String[2];

        TbackUrlWebViewClient(Context context) {
            super(context);
            // AppConfig.isDaily() selects the first address pair, otherwise the second pair is
            // used.
            if (AppConfig.isDaily()) {
                tbackUrls[0] = "http://dock.waptest.shop.example/tback.htm";
                tbackUrls[1] = "https://dock.waptest.shop.example/tback.htm";
            } else {
                tbackUrls[0] = "http://dock.m.shop.example/tback.htm";
                tbackUrls[1] = "https://dock.m.shop.example/tback.htm";
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean overideUrl;
            // Prefix match, so a tback address followed by a query string or fragment also
            // matches; returning true keeps the WebView from loading it, and finish() closes the
            // activity.
            if (url.startsWith(tbackUrls[0]) || url.startsWith(tbackUrls[1])) {
                overideUrl = true;
                finish();
            } else {
                // Every other URL gets WVWebViewClient's own handling.
                overideUrl = super.shouldOverrideUrlLoading(view, url);
            }
            return overideUrl;
        }
    }

}
