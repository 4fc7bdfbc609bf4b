/*
 * Installs PopLayer's console and URL logging clients on a WindVane web view, and configures,
 * destroys or re-layers it. Each method branches on whether the IWVWebView is a WVWebView (built
 * on android.webkit types) or a WVUCWebView (built on UC types). attachWebClients looks up any
 * client already set on the view through InternalDebugger.findInstance. It then either wraps that
 * client in a CompatWebkit or CompatUC proxy or, when none is found, installs a fresh logging
 * client. Apart from setLayerType2, the methods here leave views of any other IWVWebView type
 * untouched.
 */
package com.alibaba.poplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.taobao.windvane.webview.IWVWebView;
import android.taobao.windvane.webview.WVWebChromeClient;
import android.taobao.windvane.webview.WVWebView;
import android.taobao.windvane.webview.WVWebViewClient;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;
import com.pnf.dex2jar0;
import com.uc.webview.export.WebView;

import java.util.HashSet;
import java.util.Set;

/**
 * 封装 IWVWebView的一些操作和回调的添加
 */
public class WebViewCompat {

    // 添加WebClient
    static void attachWebClients(IWVWebView view, Activity activity)
        throws Exception {
        if (view instanceof WVWebView) {
            WVWebView webView = (WVWebView) view;
            // The set is handed to findInstance for its search and is cleared before the
            // view-client lookup, so that second search begins with an empty set.
            Set searched = new HashSet<>();
            WVWebChromeClient webChromeClient = (WVWebChromeClient) InternalDebugger.findInstance(WebChromeClient.class, view,
                    searched);

            // With no existing chrome client, a new one is installed that only logs each console
            // message through PopLayerLog and then defers to the default handling; otherwise the
            // found client keeps working behind a proxy.
            if (webChromeClient == null) {
                webChromeClient = new WVWebChromeClient(activity) {
                    @Override
                    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                        dex2jar0.setFlag(dex2jar0.hasFlag() ? 1 : 0);
                        PopLayerLog.log(ConsoleLogger.format(consoleMessage));
                        return super.onConsoleMessage(consoleMessage);
                    }
                };
                webView.setWebChromeClient(webChromeClient);
            } else {
                webView.setWebChromeClient(new CompatWebkit.ProxyWebChromeClient(activity, webChromeClient));
            }

            searched.clear();
            WVWebViewClient webViewClient = (WVWebViewClient) InternalDebugger.findInstance(WebViewClient.class, view,
                    searched);

            // Unlike the chrome client, the view client is always wrapped in a proxy, even when
            // the search found nothing and null is passed in.
            webView.setWebViewClient(new CompatWebkit.ProxyWebViewClient(activity, webViewClient));
        } else if (view instanceof WVUCWebView) {
            WVUCWebView wvucWebView = (WVUCWebView) view;
            Set searched = new HashSet<>();
            WVUCWebChromeClient webChromeClient = (WVUCWebChromeClient) InternalDebugger.findInstance(
                    com.uc.webview.export.WebChromeClient.class, view, searched);

            // On the UC path the roles are swapped: the chrome client is always proxied, possibly
            // around null, while the view client below is only proxied when one is found.
            com.uc.webview.export.WebChromeClient realClient = new CompatUC.ProxyUCWebChromeClient(activity, webChromeClient);

            wvucWebView.setWebChromeClient(realClient);

            searched.clear();
            Object foundViewClient = InternalDebugger.findInstance(com.uc.webview.export.WebViewClient.class, view,
                    searched);

            com.uc.webview.export.WebViewClient realViewClient = null;

            if (foundViewClient == null) {
                // Fallback client that logs every URL passed to shouldOverrideUrlLoading and then
                // lets the default WVUCWebViewClient decide.
                realViewClient = new WVUCWebViewClient(activity) {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        dex2jar0.setFlag(dex2jar0.hasFlag() ? 1 : 0);
                        PopLayerLog.log("$ProxyWebClient.override.url{%s}", s);
                        return super.shouldOverrideUrlLoading(webView, s);
                    }
                };
            } else {
                realViewClient = new CompatUC.ProxyUCWebViewClient(activity, (WVUCWebViewClient) foundViewClient);
            }

            wvucWebView.setWebViewClient(realViewClient);

        }

    }

    /**
     * Prepares the web view as a see-through pop layer: transparent background, JavaScript on,
     * password saving off, and bridge objects registered as WVPopLayer and WVUIToast, both bound
     * to webViewContainer. A plain View with the same background is set as the error view through
     * the view's UI model. Both branches apply the same steps; only the settings and view classes
     * differ.
     */
    public static void configureWebView(Context context, IWVWebView view, PenetrateWebViewContainer webViewContainer) {
        if (view instanceof WVWebView) {
            WVWebView webView = (WVWebView) view;
            // As an ARGB int, 1 has alpha 0, so this background is transparent, like the
            // Color.TRANSPARENT used for the UC view.
            webView.setBackgroundColor(1);
            WebSettings wvs = webView.getSettings();
            wvs.setJavaScriptEnabled(true);
            wvs.setSavePassword(false);
            webView.addJsObject("WVPopLayer", new PopLayer.PopLayerWVPlugin(webViewContainer));
            webView.addJsObject("WVUIToast", new PopLayer.UIToastWVPlugin(webViewContainer));
            View errorView = new View(context);
            errorView.setBackgroundColor(1);
            webView.getWvUIModel().setErrorView(errorView);
        } else if (view instanceof WVUCWebView) {
            WVUCWebView webView = (WVUCWebView) view;
            webView.setBackgroundColor(Color.TRANSPARENT);
            com.uc.webview.export.WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSavePassword(false);
            webView.addJsObject("WVPopLayer", new PopLayer.PopLayerWVPlugin(webViewContainer));
            webView.addJsObject("WVUIToast", new PopLayer.UIToastWVPlugin(webViewContainer));
            View errorView = new View(context);
            errorView.setBackgroundColor(1);
            webView.getWvUIModel().setErrorView(errorView);

        }
    }

    /**
     * Only the two known engine types are destroyed; any other implementation is ignored without
     * error.
     */
    public static void destroyWebView(IWVWebView iwvWebView) {
        if (iwvWebView instanceof WVWebView) {
            ((WVWebView) iwvWebView).destroy();
        } else if (iwvWebView instanceof WVUCWebView) {
            ((WVUCWebView) iwvWebView).destroy();
        }
    }

    /**
     * Precondition: container must be an android View instance, or the cast throws
     * ClassCastException; layerType and paint are passed straight to View.setLayerType.
     */
    public static void setLayerType2(IWVWebView container, int layerType, Paint paint) {
        View view = (View) container;
        view.setLayerType(layerType, paint);
    }
}
