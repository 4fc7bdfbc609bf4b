// Stand-in for the pop-layer SDK's web view client wrappers (outside code, not available): each
// hands every call on to the page's own client, when it has one.
package com.alibaba.poplayer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.taobao.windvane.webview.WVWebChromeClient;
import android.taobao.windvane.webview.WVWebViewClient;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

public final class CompatWebkit {
    private CompatWebkit() {
    }

    public static class ProxyWebChromeClient extends WVWebChromeClient {
        private final WVWebChromeClient delegate;

        public ProxyWebChromeClient(Context context, WVWebChromeClient delegate) {
            super(context);
            this.delegate = delegate;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            PopLayerLog.log(ConsoleLogger.format(consoleMessage));
            return delegate != null ? delegate.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
        }
    }

    public static class ProxyWebViewClient extends WVWebViewClient {
        private final WVWebViewClient delegate;

        public ProxyWebViewClient(Context context, WVWebViewClient delegate) {
            super(context);
            this.delegate = delegate;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (delegate != null) {
                delegate.onPageStarted(view, url, favicon);
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (delegate != null) {
                delegate.onPageFinished(view, url);
            } else {
                super.onPageFinished(view, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PopLayerLog.log("$ProxyWebClient.override.url{%s}", url);
            return delegate != null ? delegate.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
        }
    }
}
