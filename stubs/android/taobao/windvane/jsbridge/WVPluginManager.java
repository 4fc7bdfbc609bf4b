// Stand-in for the hybrid web container's (WindVane) plugin registry: plugin classes by JS name,
// and aliases from one name.method to another.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.webview.IWVWebView;

import java.util.HashMap;
import java.util.Map;

public class WVPluginManager {

    private static final String TAG = "WVPluginManager";

    private static final Map<String, Class<? extends WVApiPlugin>> plugins =
            new HashMap<String, Class<? extends WVApiPlugin>>();
    private static final Map<String, String[]> aliases = new HashMap<String, String[]>();
    private static IJsBridgeService bridgeService;

    public static void registerPlugin(String name, Class<? extends WVApiPlugin> clazz) {
        registerPlugin(name, clazz, true);
    }

    public static synchronized void registerPlugin(String name, Class<? extends WVApiPlugin> clazz,
            boolean replace) {
        if (name == null || clazz == null) {
            return;
        }
        if (replace || !plugins.containsKey(name)) {
            plugins.put(name, clazz);
        }
    }

    public static synchronized void unregisterPlugin(String name) {
        plugins.remove(name);
    }

    public static synchronized void registerAlias(String aliasObject, String aliasMethod, String object,
            String method) {
        aliases.put(aliasObject + "::" + aliasMethod, new String[] {object, method});
    }

    public static synchronized void unregisterAlias(String aliasObject, String aliasMethod) {
        aliases.remove(aliasObject + "::" + aliasMethod);
    }

    /** The registered object and method that a JS call to object.method reaches. */
    public static synchronized String[] getOriginalPlugin(String object, String method) {
        String[] target = aliases.get(object + "::" + method);
        return target != null ? target : new String[] {object, method};
    }

    public static synchronized void registerWVJsBridgeService(IJsBridgeService service) {
        bridgeService = service;
    }

    /** A new plugin of the given name, initialised for the web view; null when none is known. */
    public static WVApiPlugin createPlugin(String name, Context context, IWVWebView webView) {
        Class<? extends WVApiPlugin> clazz;
        IJsBridgeService service;
        synchronized (WVPluginManager.class) {
            clazz = plugins.get(name);
            service = bridgeService;
        }
        if (clazz == null && service != null) {
            clazz = service.getBridgeClass(name);
        }
        if (clazz == null) {
            return null;
        }
        try {
            WVApiPlugin plugin = clazz.newInstance();
            plugin.initialize(context, webView);
            return plugin;
        } catch (Exception e) {
            TaoLog.e(TAG, "cannot create plugin " + name + ": " + e);
            return null;
        }
    }
}
