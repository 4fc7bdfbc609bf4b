// Stand-in for the hybrid web container's (WindVane) callback of one JS bridge call: success and
// error results, and events, go back to the page through the web view's JavaScript.
package android.taobao.windvane.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.webview.IWVWebView;

import org.json.JSONObject;

public class WVCallBackContext {

    /** Event id told to WVEventService for a call whose result is asked for natively. */
    public static final int NATIVE_RESULT_EVENT = 3005;

    private final IWVWebView webView;
    private final String token;
    private final String objectName;
    private final String methodName;
    private String nativeEventData;
    private boolean fireNativeEvent;

    public WVCallBackContext(IWVWebView webView) {
        this(webView, null, null, null);
    }

    public WVCallBackContext(IWVWebView webView, String token, String objectName, String methodName) {
        this.webView = webView;
        this.token = token;
        this.objectName = objectName;
        this.methodName = methodName;
    }

    public IWVWebView getWebview() {
        return webView;
    }

    public String getToken() {
        return token;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getMethodName() {
        return methodName;
    }

    /** With need true, the result is also told to WVEventService's listeners, with data. */
    public void setNeedfireNativeEvent(String data, boolean need) {
        this.nativeEventData = data;
        this.fireNativeEvent = need;
    }

    public void success() {
        success(WVResult.RET_SUCCESS);
    }

    public void success(WVResult result) {
        if (result == null) {
            result = new WVResult();
        }
        result.setSuccess();
        success(result.toJsonString());
    }

    public void success(String json) {
        reply(true, json == null ? "{}" : json);
    }

    public void error() {
        error(WVResult.RET_FAIL);
    }

    public void error(WVResult result) {
        error(result == null ? WVResult.RET_FAIL.toJsonString() : result.toJsonString());
    }

    public void error(String json) {
        reply(false, json == null ? "{}" : json);
    }

    public void fireEvent(String event) {
        fireEvent(event, "{}");
    }

    public void fireEvent(String event, String data) {
        fireEvent(webView, event, data);
    }

    public static void fireEvent(IWVWebView webView, String event, String data) {
        if (webView == null || event == null) {
            return;
        }
        evaluate(webView, "window.WindVane&&window.WindVane.fireEvent(" + JSONObject.quote(event) + ","
                + JSONObject.quote(data == null ? "{}" : data) + ");");
    }

    private void reply(boolean ok, String json) {
        if (fireNativeEvent) {
            WVEventService.getInstance().onEvent(NATIVE_RESULT_EVENT, nativeEventData, ok, json);
        }
        if (webView == null || token == null) {
            return;
        }
        evaluate(webView, "window.WindVane&&window.WindVane." + (ok ? "onSuccess(" : "onFailure(")
                + JSONObject.quote(token) + "," + JSONObject.quote(json) + ");");
    }

    private static void evaluate(final IWVWebView webView, final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(script);
                }
            });
        }
    }
}
