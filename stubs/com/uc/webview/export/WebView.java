// Stand-in for the UC web engine's web view: a frame holding Android's WebView, to which it hands
// on loading, scripts and the UC clients' callbacks.
package com.uc.webview.export;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    private final android.webkit.WebView core;
    private final WebSettings settings;
    private WebViewClient client = new WebViewClient();
    private WebChromeClient chromeClient = new WebChromeClient();

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        core = new android.webkit.WebView(context);
        settings = new WebSettings(core.getSettings());
        addView(core, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        core.setWebViewClient(new CoreClient());
        core.setWebChromeClient(new CoreChromeClient());
    }

    /** Android's WebView that shows the pages. */
    public android.webkit.WebView getCoreView() {
        return core;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        this.client = client != null ? client : new WebViewClient();
    }

    public void setWebChromeClient(WebChromeClient client) {
        this.chromeClient = client != null ? client : new WebChromeClient();
    }

    public void loadUrl(String url) {
        core.loadUrl(url);
    }

    public void loadData(String data, String mimeType, String encoding) {
        core.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
            String historyUrl) {
        core.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void postUrl(String url, byte[] postData) {
        core.postUrl(url, postData);
    }

    public void reload() {
        core.reload();
    }

    public void stopLoading() {
        core.stopLoading();
    }

    public boolean canGoBack() {
        return core.canGoBack();
    }

    public void goBack() {
        core.goBack();
    }

    public String getUrl() {
        return core.getUrl();
    }

    public String getTitle() {
        return core.getTitle();
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        core.evaluateJavascript(script, callback);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        core.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        core.removeJavascriptInterface(name);
    }

    public void onPause() {
        core.onPause();
    }

    public void onResume() {
        core.onResume();
    }

    public void pauseTimers() {
        core.pauseTimers();
    }

    public void resumeTimers() {
        core.resumeTimers();
    }

    public void clearCache(boolean includeDiskFiles) {
        core.clearCache(includeDiskFiles);
    }

    public void destroy() {
        removeView(core);
        core.destroy();
    }

    private class CoreClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return client.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            client.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            client.onPageFinished(WebView.this, url);
        }

        @Override
        public void onLoadResource(android.webkit.WebView view, String url) {
            client.onLoadResource(WebView.this, url);
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
            WebResourceResponse response = client.shouldInterceptRequest(WebView.this, url);
            return response != null ? response.toAndroid() : null;
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description,
                String failingUrl) {
            client.onReceivedError(WebView.this, errorCode, description, failingUrl);
        }

        @Override
        public void onFormResubmission(android.webkit.WebView view, Message dontResend, Message resend) {
            client.onFormResubmission(WebView.this, dontResend, resend);
        }
    }

    private class CoreChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            chromeClient.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            chromeClient.onReceivedTitle(WebView.this, title);
        }

        @Override
        public void onReceivedIcon(android.webkit.WebView view, Bitmap icon) {
            chromeClient.onReceivedIcon(WebView.this, icon);
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
            return chromeClient.onJsAlert(WebView.this, url, message, result);
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView view, String url, String message, JsResult result) {
            return chromeClient.onJsConfirm(WebView.this, url, message, result);
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                JsPromptResult result) {
            return chromeClient.onJsPrompt(WebView.this, url, message, defaultValue, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return chromeClient.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            chromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView view, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            return chromeClient.onShowFileChooser(WebView.this, filePathCallback, fileChooserParams);
        }
    }
}
