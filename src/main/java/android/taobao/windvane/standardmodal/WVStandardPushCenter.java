/*
 * Bridges notifications between page script and native code: execute handles only the
 * postNotificationToNative action and returns false for any other action so the bridge can treat
 * it as unhandled. That action hands the raw params string to WVEventService as event 3004 and
 * then reports success. postNotificationToJS goes the other way and fires a named event with extra
 * data into a given web view.
 */
package android.taobao.windvane.standardmodal;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.webview.WVWebView;

public class WVStandardPushCenter extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if ("postNotificationToNative".equals(action)) {
            postNotificationToNative(params, callback);
        } else {
            return false;
        }
        return true;
    }

    public void postNotificationToNative(String params, WVCallBackContext callback) {
        WVEventService.getInstance().onEvent(3004, params, callback);
        // Success is sent without checking what the event listeners returned.
        callback.success();
    }

    public static void postNotificationToJS(WVWebView webView, String name, String extra) {
        WVCallBackContext.fireEvent(webView, name, extra);
    }
}
