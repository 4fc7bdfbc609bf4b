// Stand-in for the hybrid web container's (WindVane) web view client: gives each page the JS
// bridge script and tells WVEventService of page start, URL loads, resources and errors.
package android.taobao.windvane.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.service.WVEventId;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.service.WVEventService;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WVWebViewClient extends WebViewClient {

    protected Context mContext;

    public WVWebViewClient(Context context) {
        this.mContext = context;
    }

    private static IWVWebView wv(WebView view) {
        return view instanceof IWVWebView ? (IWVWebView) view : null;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (view instanceof WVWebView) {
            ((WVWebView) view).getWvUIModel().hideErrorView();
            ((WVWebView) view).getWvUIModel().showLoadingView();
        }
        WVEventService.getInstance().onEvent(WVEventId.PAGE_STARTED, wv(view), url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof WVWebView) {
            ((WVWebView) view).getWvUIModel().hideLoadingView();
        }
        view.evaluateJavascript(WVJsBridge.PAGE_SCRIPT, null);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WVEventResult result = WVEventService.getInstance().onEvent(WVEventId.PAGE_OVERRIDE_URL, wv(view), url);
        return result != null && result.isSuccess;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        WVEventService.getInstance().onEvent(WVEventId.PAGE_LOAD_RESOURCE, wv(view), url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (view instanceof WVWebView) {
            ((WVWebView) view).getWvUIModel().hideLoadingView();
            ((WVWebView) view).getWvUIModel().showErrorView();
        }
        WVEventService.getInstance().onEvent(WVEventId.PAGE_ERROR, wv(view), failingUrl, errorCode, description);
    }
}
