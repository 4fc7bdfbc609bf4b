// Stand-in for the hybrid web container's (WindVane) JS bridge plugin base class: a JS call
// "Name.action" reaches execute(action, params, callback) of the plugin registered as Name.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.webview.IWVWebView;

public abstract class WVApiPlugin {

    protected Context mContext;
    protected IWVWebView mWebView;
    protected Object paramObj;

    public void initialize(Context context, IWVWebView webView) {
        initialize(context, webView, null);
    }

    public void initialize(Context context, IWVWebView webView, Object paramObj) {
        this.mContext = context;
        this.mWebView = webView;
        this.paramObj = paramObj;
    }

    public Context getContext() {
        return mContext;
    }

    /** Runs the JS action; false when the plugin has no such action. */
    public abstract boolean execute(String action, String params, WVCallBackContext callback);

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    }
}
