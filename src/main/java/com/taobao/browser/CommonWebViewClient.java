/*
 * Extends the WindVane UC web view client so that resource requests, navigations and page events
 * pass through a pluggable UrlFilter and a list of resource filters before the base behavior runs.
 * Page start, finish and error are sent to the UrlFilter as Messages with what codes 400, 401 and
 * 402, and a -400 error hands the URL to an external activity. Navigation goes first to the
 * UrlFilter. Untrusted URLs are then shown in a dialog on a BrowserHybridWebView, and only the
 * rest reach the superclass. Resources containing ".manifest" are remembered so that
 * onPageFinished can send one app-cache measure event per page.
 */
package com.taobao.browser;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.taobao.windvane.util.TaoLog;
import android.text.TextUtils;

import com.taobao.browser.urlFilter.UrlFilter;
import com.taobao.browser.urlFilter.UrlResourceFilter;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有URL过滤功能的WebViewClient
 */
public class CommonWebViewClient extends WVUCWebViewClient {

    /**
     * Last resource URL seen by onLoadResource that contains ".manifest". onPageFinished clears it
     * after sending the app-cache event, so the event fires at most once per page load.
     */
    private String manifestUrl;

    private int manifestCount = 0;

    private int resourceCount = 0;

    Context context = null;

    protected UrlFilter urlFilter;

    private boolean pageLoadFlag = false;

    /**
     * Checked in insertion order by shouldInterceptRequest. It starts empty here and is filled
     * through the protected field.
     */
    protected List<UrlResourceFilter> resourceFilters;

    public CommonWebViewClient(Context context, UrlFilter urlFilter) {
        super(context);
        this.context = context;
        this.urlFilter = urlFilter;
        resourceFilters = new ArrayList<UrlResourceFilter>();
    }

    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        WebResourceResponse webResourceResponse = null;

        // The first matching filter that returns a non-null response wins. A filter that matches
        // but returns null lets later filters, and then the superclass, try.
        for (UrlResourceFilter resourceFilter : resourceFilters) {
            if (resourceFilter.matches(url)) {
                webResourceResponse = resourceFilter.intercept(url);
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }
            }
        }

        webResourceResponse = super.shouldInterceptRequest(view, url);
        return webResourceResponse;
    }

    @Override
    public void onPageStarted(com.uc.webview.export.WebView view, String url, Bitmap favicon) {
        if (view instanceof BrowserHybridWebView && url != null) {
            ((BrowserHybridWebView) view).setWebviewMode(url);
        }
        // A pooled Message carrying only the what code, with no obj or target.
        Message message = Message.obtain();
        // 400: page started
        message.what = 400;
        if (urlFilter != null) {
            urlFilter.handleMessage(message);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(com.uc.webview.export.WebView view, String url) {
        Message message = Message.obtain();
        message.obj = url;
        // 401: page finished
        message.what = 401;
        if (urlFilter != null) {
            urlFilter.handleMessage(message);
        }

        // A manifest was seen during this load, so one measure event with value 1.0 is sent and
        // the manifest state is reset for the next page.
        if (!TextUtils.isEmpty(manifestUrl)) {
            BundlePlatform.getService(TraceService.class).sendMeasureEvent("Page_Webview", "EventID_H5_APPCACHE",
                    1.0);

            manifestUrl = null;
            manifestCount = 0;
        }

        super.onPageFinished(view, url);
    }

    @Override
    public void onFormResubmission(com.uc.webview.export.WebView view, Message dontResend, Message resend) {
        // Always resends the form data without asking the user.
        resend.sendToTarget();
    }

    @Override
    public void onReceivedError(com.uc.webview.export.WebView view, int errorCode, String description, String failingUrl) {
        // -400: url rejected by the loader, open it in an external app
        if (errorCode == -400)
        {
            // ACTION_VIEW with CATEGORY_BROWSABLE, and with component and selector cleared, lets
            // the system pick any browsable activity for this URI. If none exists, the error is
            // only logged.
            Uri uri = Uri.parse(failingUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                TaoLog.e("CommonWebViewClient", "no activity to open url: " + failingUrl);
            }

            // Reported as page finished (401) rather than as an error, so the UrlFilter treats the
            // load as ended once another app has taken the URL.
            Message msg = Message.obtain();
            msg.what = 401;
            if(urlFilter != null) {
                urlFilter.handleMessage(msg);
            }
        }else {
            Message msg = Message.obtain();
            // 402: received error
            msg.what = 402;
            msg.arg1 = errorCode;
            if (urlFilter != null) {
                urlFilter.handleMessage(msg);
            }
        }

        // Both branches reach the superclass, after the UrlFilter has been told.
        super.onReceivedError(view, errorCode, description, failingUrl);

        // -2: host lookup failure, not reported
        if (errorCode != -2) {
            BundlePlatform.getService(TraceService.class).sendFullEvent("Webview", "EVENT_AVAILABLE", failingUrl,
                String.valueOf(errorCode), description);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(com.uc.webview.export.WebView view, String url) {

        // Starts true, so each early return below marks the URL as handled and the web view does
        // not load it.
        boolean result = true;
        TaoLog.d("CommonWebViewClient","filterUrl: " + url);

        try {
            if (urlFilter != null && urlFilter.filtrate(url)) {
                TaoLog.d("CommonWebViewClient", "common url filter, filtrate true");
                return result;
            }
        } catch (Exception e) {
            TaoLog.e("CommonWebViewClient", "common url filter error:" + e.getMessage());
            return result;
        }

        // Untrusted URLs are stopped only when the view is a BrowserHybridWebView. In any other
        // view they fall through to the superclass.
        if (!BrowserFacade.isTrustedUrl(url)) {
            TaoLog.d("CommonWebViewClient", "check external url: " + url);
            if(view instanceof BrowserHybridWebView) {
                ((BrowserHybridWebView)view).showDialog(url, false);
                return result;
            }
        }

        if(TaoLog.getLogStatus())
            TaoLog.d("CommonWebViewClient", "taobao all filter false");

        result = super.shouldOverrideUrlLoading(view, url);

        return result;
    }

    @Override
    public void onLoadResource(com.uc.webview.export.WebView view, String url) {
        // Any URL containing ".manifest" counts, for example one ending in "/app.manifest?v=1".
        // Other resources are counted only while a manifest URL is held.
        if (url.contains(".manifest")) {
            manifestUrl = url;
            manifestCount++;
        } else {
            if (!TextUtils.isEmpty(manifestUrl)) {
                resourceCount++;
            }
        }

        super.onLoadResource(view, url);
    }

    public void setPageLoadFlag(boolean pageLoadFlag) {
        this.pageLoadFlag = pageLoadFlag;
    }
}
