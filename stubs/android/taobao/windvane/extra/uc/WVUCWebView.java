// Stand-in for the hybrid web container's (WindVane) web view on the UC web engine's view: the JS
// bridge is added to every page, and the plugins it made follow the web view's life.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.webview.IWVCWebView;
import android.taobao.windvane.webview.IWVWebView;
import android.taobao.windvane.webview.WVUIModel;
import android.util.AttributeSet;
import android.view.View;

import com.uc.webview.export.WebView;

public class WVUCWebView extends WebView implements IWVWebView, IWVCWebView {

    protected Context context;
    private WVJsBridge bridge;
    private WVUIModel wvUIModel;
    private WVCallBackContext callBackContext;
    private boolean scrolledByUser;

    public WVUCWebView(Context context) {
        super(context);
        init(context);
    }

    public WVUCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WVUCWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        bridge = new WVJsBridge(this);
        wvUIModel = new WVUIModel(this);
        callBackContext = new WVCallBackContext(this);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(bridge, WVJsBridge.INTERFACE_NAME);
        setWebViewClient(new WVUCWebViewClient(context));
        setWebChromeClient(new WVUCWebChromeClient(context));
    }

    public WVJsBridge getJsBridge() {
        return bridge;
    }

    public WVUIModel getWvUIModel() {
        return wvUIModel;
    }

    public WVCallBackContext getWVCallBackContext() {
        return callBackContext;
    }

    @Override
    public void addJsObject(String name, Object object) {
        bridge.addJsObject(name, object);
    }

    @Override
    public Object getJsObject(String name) {
        return bridge.getJsObject(name);
    }

    @Override
    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void fireEvent(String event, String data) {
        WVCallBackContext.fireEvent(this, event, data);
    }

    /** Loads the URL after the registered URL rewriter has seen it. */
    @Override
    public void loadUrl(String url) {
        super.loadUrl(android.taobao.windvane.webview.WVSchemeInterceptService.dealUrl(url));
    }

    /** Loads the URL as a plain web view would. */
    public void superLoadUrl(String url) {
        super.loadUrl(url);
    }

    /** Goes back a page when there is one; true when it did. */
    public boolean back() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        bridge.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bridge.onResume();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        bridge.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void destroy() {
        bridge.onDestroy();
        super.destroy();
    }

    // A native render (wvc) page lays its views over this web view.

    @Override
    public View getWebView() {
        return this;
    }

    @Override
    public View getCoreWebView() {
        return getCoreView();
    }

    /** The platform web view keeps no page cache of its own to size. */
    @Override
    public void setPageCacheCapacity(int capacity) {
    }

    /** The part of a vertical scroll of distanceY that the page's own content can still take. */
    @Override
    public int canScrollBy(int distanceY, int oldY) {
        android.webkit.WebView core = getCoreView();
        int current = core.getScrollY();
        int max = Math.max(0, getContentHeight() - core.getHeight());
        int target = Math.max(0, Math.min(max, current + distanceY));
        return target - current;
    }

    @Override
    public void scrollByUser(boolean byUser) {
        scrolledByUser = byUser;
    }

    /** The page's height in pixels. */
    @Override
    public int getContentHeight() {
        return (int) (getCoreView().getContentHeight() * getResources().getDisplayMetrics().density);
    }
}
