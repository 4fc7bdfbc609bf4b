package com.taobao.browser;

import android.app.Activity;
import android.os.Message;

import com.taobao.browser.internal.IBrowserMessageHandler;
import com.taobao.browser.listener.NetworkStatusListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the browser screen's messages that it doesn't handle itself to the handler registered
 * for the message's what, and keeps the page plugins' network listeners of one screen.
 */
public class BrowserController {

    private static final Map<Integer, IBrowserMessageHandler> handlers =
            new ConcurrentHashMap<Integer, IBrowserMessageHandler>();

    private final List<NetworkStatusListener> networkListeners = new CopyOnWriteArrayList<NetworkStatusListener>();

    public static void registerHandler(int what, IBrowserMessageHandler handler) {
        if (handler != null) {
            handlers.put(what, handler);
        }
    }

    public static void unregisterHandler(int what) {
        handlers.remove(what);
    }

    /** @return true when a registered handler consumed the message */
    public static boolean dispatchMessage(Activity activity, BrowserHybridWebView webView, Message msg, int what) {
        IBrowserMessageHandler handler = handlers.get(what);
        return handler != null && handler.handleBrowserMessage(activity, webView, msg);
    }

    public void attach(Object listener) {
        if (listener instanceof NetworkStatusListener && !networkListeners.contains(listener)) {
            networkListeners.add((NetworkStatusListener) listener);
        }
    }

    public void detach(Object listener) {
        networkListeners.remove(listener);
    }

    public void handleNetworkChanged(int networkType) {
        for (NetworkStatusListener listener : networkListeners) {
            listener.onNetStateListener(networkType);
        }
    }
}
