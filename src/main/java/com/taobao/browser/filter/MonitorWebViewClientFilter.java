/*
 * Listens to WindVane events and reports page loads to TraceService: a load start sets a global
 * WebView property, and a load error sends a full event with the error code and message.
 */
package com.taobao.browser.filter;

import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.webview.IWVWebView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;

public class MonitorWebViewClientFilter implements WVEventListener {
    @Override
    public WVEventResult onEvent(int type, WVEventContext event, Object... datas) {
        // 1002: 页面开始加载
        if (type == 1002) {
            traceLoadStart(event.webView, event.url);
        }

        // 1005: 页面加载出错
        if (type == 1005) {
            // datas must hold the error code as an Integer and the message as a String, in that
            // order; any other shape throws here.
            traceLoadError(event.webView, (Integer) datas[0], (String) datas[1], event.url);
        }

        return null;
    }

    public void traceLoadStart(IWVWebView webView, String url) {
        TraceService traceService = BundlePlatform.getService(TraceService.class);
        traceService.setGlobalProperty("WebView", "Load");
    }

    public void traceLoadError(IWVWebView webView, int errorCode, String errorMsg, String url) {
        if (url == null) {
            url = "";
        }
        int idx = url.indexOf('?');
        if (idx > 0) {
            url = url.substring(0, idx);
        }

        TraceService traceService = BundlePlatform.getService(TraceService.class);
        traceService.sendFullEvent("WebView", "Load", url, String.valueOf(errorCode), errorMsg);
    }

}
