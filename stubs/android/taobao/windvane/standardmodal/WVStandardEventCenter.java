// Stand-in for the hybrid web container's (WindVane) standard event plugin: the same work as the
// project's WVStandardPushCenter, reachable from any IWVWebView.
package android.taobao.windvane.standardmodal;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;

public class WVStandardEventCenter extends WVStandardPushCenter {

    public static void postNotificationToJS(IWVWebView webView, String name, String extra) {
        WVCallBackContext.fireEvent(webView, name, extra);
    }
}
