// Stand-in for the hybrid web container's (WindVane) client of the UC web view: gives each page
// the JS bridge script and tells WVEventService of page start, URL loads, resources and errors.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.graphics.Bitmap;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.service.WVEventId;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.webview.IWVWebView;

import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

public class WVUCWebViewClient extends WebViewClient {

    protected Context mContext;

    public WVUCWebViewClient(Context context) {
        this.mContext = context;
    }

    private static IWVWebView wv(WebView view) {
        return view instanceof IWVWebView ? (IWVWebView) view : null;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (view instanceof WVUCWebView) {
            ((WVUCWebView) view).getWvUIModel().hideErrorView();
            ((WVUCWebView) view).getWvUIModel().showLoadingView();
        }
        WVEventService.getInstance().onEvent(WVEventId.PAGE_STARTED, wv(view), url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (view instanceof WVUCWebView) {
            ((WVUCWebView) view).getWvUIModel().hideLoadingView();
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
        WVEventService.getInstance().onEvent(WVEventId.PAGE_LOAD_RESOURCE, wv(view), url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (view instanceof WVUCWebView) {
            ((WVUCWebView) view).getWvUIModel().hideLoadingView();
            ((WVUCWebView) view).getWvUIModel().showErrorView();
        }
        WVEventService.getInstance().onEvent(WVEventId.PAGE_ERROR, wv(view), failingUrl, errorCode, description);
    }
}
