/*
 * Stand-in for the update SDK's common ServiceProxyFactory (outside SDK, not available): holds the
 * app's service proxy that the SDK asks for its logger and replaceable parts.
 */
package com.alibaba.android.common;

import android.util.Log;

public class ServiceProxyFactory {

    private static volatile ServiceProxyBase proxy;

    /** Installs the app's proxy. */
    public static void a(ServiceProxyBase serviceProxy) {
        proxy = serviceProxy;
    }

    /** The service under key from the installed proxy, or null. */
    public static Object a(String key) {
        ServiceProxyBase p = proxy;
        return p == null ? null : p.a(key);
    }

    /** Logs through the app's "common_logger", or android.util.Log without one. */
    public static void log(String tag, String message) {
        Object logger = a("common_logger");
        if (logger instanceof ILogger) {
            ((ILogger) logger).a(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
