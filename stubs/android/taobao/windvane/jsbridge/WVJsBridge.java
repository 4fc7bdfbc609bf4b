// Stand-in for the hybrid web container's (WindVane) JS bridge of one web view: the page calls
// window.WindVane.call(object, method, params, success, failure); the call reaches the plugin's
// execute(method, params, callback) on the main thread, and the callback answers the page.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.webview.IWVWebView;
import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WVJsBridge {

    private static final String TAG = "WVJsBridge";

    /** Name of this object in the page's window. */
    public static final String INTERFACE_NAME = "__windvane__";

    /** Script that gives the page window.WindVane; run when each page finishes loading. */
    public static final String PAGE_SCRIPT = "(function(){if(window.WindVane&&window.WindVane.__bridge)return;"
            + "var cbs={},seq=0;function parse(s){try{return JSON.parse(s);}catch(e){return s;}}"
            + "window.WindVane={__bridge:true,"
            + "call:function(o,m,p,ok,fail){var id=null;if(ok||fail){id=String(++seq);cbs[id]=[ok,fail];}"
            + "window." + INTERFACE_NAME + ".call(o,m,typeof p==='string'?p:JSON.stringify(p||{}),id);},"
            + "onSuccess:function(id,s){var c=cbs[id];delete cbs[id];if(c&&c[0])c[0](parse(s));},"
            + "onFailure:function(id,s){var c=cbs[id];delete cbs[id];if(c&&c[1])c[1](parse(s));},"
            + "fireEvent:function(n,s){var e=document.createEvent('Events');e.initEvent(n,true,true);"
            + "e.param=parse(s);document.dispatchEvent(e);}};})();";

    private final IWVWebView webView;
    private final Map<String, Object> jsObjects = new HashMap<String, Object>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WVJsBridge(IWVWebView webView) {
        this.webView = webView;
    }

    public synchronized void addJsObject(String name, Object object) {
        jsObjects.put(name, object);
    }

    /** The object of that name; a plugin registered under it is made for this web view at its first use. */
    public synchronized Object getJsObject(String name) {
        Object o = jsObjects.get(name);
        return o != null ? o : findPlugin(name);
    }

    /** The plugins made or added for this web view. */
    public synchronized List<WVApiPlugin> getPlugins() {
        List<WVApiPlugin> list = new ArrayList<WVApiPlugin>();
        for (Object o : jsObjects.values()) {
            if (o instanceof WVApiPlugin) {
                list.add((WVApiPlugin) o);
            }
        }
        return list;
    }

    /** Entry point of the page's calls; runs the call on the main thread. */
    @JavascriptInterface
    public void call(final String object, final String method, final String params, final String token) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callMethod(object, method, params, token);
            }
        });
    }

    /** Runs a call at once; false when no plugin or method took it (the page is answered with an error). */
    public boolean callMethod(String object, String method, String params, String token) {
        String[] target = WVPluginManager.getOriginalPlugin(object, method);
        WVCallBackContext callback = new WVCallBackContext(webView, token, target[0], target[1]);
        WVApiPlugin plugin = findPlugin(target[0]);
        if (plugin == null) {
            TaoLog.w(TAG, "no plugin " + object);
            callback.error(WVResult.RET_NO_METHOD);
            return false;
        }
        try {
            if (plugin.execute(target[1], params, callback)) {
                return true;
            }
            Method m = plugin.getClass().getMethod(target[1], WVCallBackContext.class, String.class);
            if (m.getAnnotation(WindVaneInterface.class) != null) {
                m.invoke(plugin, callback, params);
                return true;
            }
        } catch (NoSuchMethodException e) {
            // no annotated method of that name either
        } catch (Exception e) {
            TaoLog.e(TAG, "call " + object + "." + method + " failed", e);
            callback.error(WVResult.RET_FAIL);
            return false;
        }
        callback.error(WVResult.RET_NO_METHOD);
        return false;
    }

    private WVApiPlugin findPlugin(String name) {
        Object o = jsObjects.get(name);
        if (o instanceof WVApiPlugin) {
            return (WVApiPlugin) o;
        }
        Context context = webView.getContext();
        WVApiPlugin plugin = WVPluginManager.createPlugin(name, context, webView);
        if (plugin != null) {
            addJsObject(name, plugin);
        }
        return plugin;
    }

    public void onPause() {
        for (WVApiPlugin p : getPlugins()) {
            p.onPause();
        }
    }

    public void onResume() {
        for (WVApiPlugin p : getPlugins()) {
            p.onResume();
        }
    }

    public void onDestroy() {
        for (WVApiPlugin p : getPlugins()) {
            p.onDestroy();
        }
        synchronized (this) {
            jsObjects.clear();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        for (WVApiPlugin p : getPlugins()) {
            p.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (WVApiPlugin p : getPlugins()) {
            p.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
