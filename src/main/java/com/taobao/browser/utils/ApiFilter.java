package com.taobao.browser.utils;

import android.taobao.windvane.webview.IWVWebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The page APIs that a screen keeps its page from calling (e.g. setNaviBarHidden when the
 * screen was opened with its bar fixed), per web view.
 */
public class ApiFilter {

    private static final Map<IWVWebView, Set<String>> filtered = new WeakHashMap<IWVWebView, Set<String>>();

    public static synchronized void applyFilter(String api, IWVWebView webView) {
        Set<String> apis = filtered.get(webView);
        if (apis == null) {
            apis = new HashSet<String>();
            filtered.put(webView, apis);
        }
        apis.add(api);
    }

    public static synchronized void removeFilter(String api, IWVWebView webView) {
        Set<String> apis = filtered.get(webView);
        if (apis != null) {
            apis.remove(api);
        }
    }

    /** True when the page of this web view may not call the API. */
    public static synchronized boolean isFiltered(String api, IWVWebView webView) {
        Set<String> apis = filtered.get(webView);
        return apis != null && apis.contains(api);
    }
}
