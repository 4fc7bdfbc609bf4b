/*
 * Stand-in for the remote-log SDK's bridge for web-page logs: web pages' log calls go to
 * android.util.Log through the web container's console, so init() has nothing to register.
 */
package com.taobao.tlog.adapter;

public class JSLogBridge {
    public static void init() {
    }
}
