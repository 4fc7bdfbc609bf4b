/*
 * Routes WebView events to a WebViewSdk callback as Message objects, lets registered
 * ResourceInterceptors answer resource requests, filters navigations, and counts app-cache loads.
 * onLoadResource fills manifestUrl and the two counters; onPageFinished commits one TBS event from
 * them and then resets them, so the counts cover one page. The callback may be null, and each use
 * checks for that.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.taobao.util.TaoLog;
import android.taobao.windvane.WindVaneSDK;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.taobao.browser.BrowserHybridWebView;
import com.taobao.statistic.TBS;
import com.taobao.tao.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class CommonWebViewClient extends WebViewClientBase {


    /**
     * Becomes non-empty once a .manifest URL has loaded, which turns on resource counting and the
     * commit in onPageFinished.
     */
    private String manifestUrl;
    private int manifestLoads = 0;
    private int resourceLoads = 0;
    Context context = null;

    private boolean filterEnabled = false;

    protected WebViewSdk callback;

    /**
     * Interceptors are tried in list order. The list starts empty, so subclasses or same-package
     * code must add to it.
     */
    protected List<ResourceInterceptor> interceptors;

    public CommonWebViewClient(Context context, WebViewSdk cb) {
        super(context);
        this.context = context;
        callback = cb;
        interceptors = new ArrayList<ResourceInterceptor>();
    }

    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // An accepting interceptor that returns null lets the search go on; if no interceptor
        // answers, the default WebViewClient result is used.
        for (ResourceInterceptor interceptor : interceptors) {
            if (!interceptor.accepts(url)) {
                continue;
            }
            WebResourceResponse response = interceptor.intercept(url);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (webView instanceof BrowserHybridWebView) {
            if (url != null) {
                ((BrowserHybridWebView) webView).setWebviewMode(url);
            }
        }
        // A page start is signalled as what 400 with no URL; a page finish uses 401 with the URL
        // in obj.
        Message msg = Message.obtain();
        msg.what = 400;
        if (null != callback) {
            callback.handleMessage(msg);
        }
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Message msg = Message.obtain();
        msg.obj = url;
        msg.what = 401;
        if (null != callback) {
            callback.handleMessage(msg);
        }

        // Example: a page that loads one .manifest URL and then five other resources commits "1"
        // and "5", then clears all three fields so the next page starts from zero.
        if (!TextUtils.isEmpty(manifestUrl)) {
            // H5_APPCACHE
            TBS.Ext.commitEvent("Page_Webview", Constants.EventID_H5_APPCACHE, url, manifestUrl,
                    manifestLoads + "", new String[]{resourceLoads + ""});
            manifestUrl = null;
            manifestLoads = 0;
            resourceLoads = 0;
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Resends the form without asking the user; the default WebViewClient behaviour does not
        // resend.
        resend.sendToTarget();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // For code -400 the failing URL goes to the system as an ACTION_VIEW intent, and the
        // callback gets the same 401 message as a finished page. Other codes send 402 with the
        // code in arg1.
        if (errorCode == -400) {
            Uri uri = Uri.parse(failingUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            webView.getContext().startActivity(intent);

            Message msg = Message.obtain();
            msg.obj = failingUrl;
            msg.what = 401;
            if (null != callback) {
                callback.handleMessage(msg);
            }
        } else {

            Message msg = Message.obtain();
            msg.what = 402;
            msg.arg1 = errorCode;
            if (null != callback) {
                callback.handleMessage(msg);
            }
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);

        // Every error except -2 (WebViewClient.ERROR_HOST_LOOKUP) is also committed as a TBS
        // failure event.
        if (errorCode != -2) {
            TBS.Ext.commitEvent("Webview", 4, "Core_Webview", "Fail", "code:" + errorCode
                    + ",desc:" + description, new String[]{"url=" + failingUrl});
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        TaoLog.Logd("CommonWebViewClient", "filterUrl: " + url);
        TBS.setH5Url(url);

        // The callback filters first. A true result, or any exception it throws, returns true,
        // which stops the WebView from loading the URL.
        try {
            // フック
            if (null != callback) {
                if (callback.filterUrl(url)) {
                    TaoLog.Logd("CommonWebViewClient", "common url filter, filtrate true");
                    return true;
                }
            }
        } catch (Exception e) {
            TaoLog.Loge("CommonWebViewClient", "common url filter error:" + e.getMessage());
            return true;
        }


        // 外部 Url チェック
        if (!WindVaneSDK.isTrustedUrl(url) && !BrowserViewUtils.isSpecialUrl(url)
                && ExternalUrlChecker.isExternalUrl(url)) {
            TaoLog.Logd("CommonWebViewClient", "check external url: " + url);
            if (webView instanceof BrowserHybridWebView) {
                ((BrowserHybridWebView) webView).handleExternalUrl(url, false);
                return true;
            }
        }
        if (TaoLog.getLogStatus()) {
            TaoLog.Logd("CommonWebViewClient", "taobao all filter false");
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // This is a plain substring test, so any URL containing .manifest anywhere, query
        // included, counts as a manifest and replaces the stored URL.
        if (url.contains(".manifest")) {
            this.manifestUrl = url;
            manifestLoads += 1;
        } else {
            if (!TextUtils.isEmpty(manifestUrl)) {
                resourceLoads += 1;
            }
        }
        super.onLoadResource(view, url);
    }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }
}
