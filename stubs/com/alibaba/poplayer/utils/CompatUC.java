// Stand-in for the pop-layer SDK's UC web view client wrappers (outside code, not available): each
// hands every call on to the page's own client, when it has one.
package com.alibaba.poplayer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.webkit.ConsoleMessage;

import com.uc.webview.export.WebView;

public final class CompatUC {
    private CompatUC() {
    }

    public static class ProxyUCWebChromeClient extends WVUCWebChromeClient {
        private final WVUCWebChromeClient delegate;

        public ProxyUCWebChromeClient(Context context, WVUCWebChromeClient delegate) {
            super(context);
            this.delegate = delegate;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            PopLayerLog.log(ConsoleLogger.format(consoleMessage));
            return delegate != null ? delegate.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
        }
    }

    public static class ProxyUCWebViewClient extends WVUCWebViewClient {
        private final WVUCWebViewClient delegate;

        public ProxyUCWebViewClient(Context context, WVUCWebViewClient delegate) {
            super(context);
            this.delegate = delegate;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            delegate.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            delegate.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PopLayerLog.log("$ProxyUCWebClient.override.url{%s}", url);
            return delegate.shouldOverrideUrlLoading(view, url);
        }
    }
}
