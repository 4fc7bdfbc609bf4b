/*
 * Chrome client that forwards the three JavaScript dialog callbacks to a listener object by
 * reflection, so the listener needs no compile-time type. Each callback looks up the listener
 * method of the same name with parameters (Object, String, String, Object) and returns that
 * method's result cast to Boolean.
 */
package unnamed;

import com.uc.webview.export.WebView;

public final class JsDialogHandler extends ChromeClientBase {
    final WebView webView;
    final Object listener;

    public JsDialogHandler(WebView webView, Object listener) {
        this.webView = webView;
        this.listener = listener;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The cast and unboxing mean the listener method must return a non-null Boolean, or this
        // call throws.
        return (Boolean) ReflectUtil2.invoke(this.listener, "onJsAlert", new Class[]{Object.class, String.class, String.class, Object.class},
                new Object[]{view, url, message, result});
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return (Boolean) ReflectUtil2.invoke(this.listener, "onJsConfirm",
                new Class[]{Object.class, String.class, String.class, Object.class}, new Object[]{view, url, message, result});
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Uses the same four-parameter signature as alert and confirm, with the prompt result
        // object in the fourth slot.
        return (Boolean) ReflectUtil2.invoke(this.listener, "onJsPrompt",
                new Class[]{Object.class, String.class, String.class, Object.class}, new Object[]{view, url, message, result});
    }
}
