/*
 * Sends the browser screen's page properties to the app's TraceService, which it looks up through
 * BundlePlatform. trackPageLoad sets the opening url and any spm extra on the activity's page.
 * trackPageUpdate sets only the url of the page now shown. Both return quietly when no
 * TraceService is registered.
 */
package com.taobao.browser.utils;

import android.app.Activity;
import android.content.Intent;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;

import java.util.HashMap;
import java.util.Map;

/**
 * The browser screen's page statistics: the url it opened with and the url of each page it shows.
 */
public class Usertrackhelper {

    public static void trackPageLoad(Activity activity, String pageName, String url, Intent intent) {
        TraceService trace = BundlePlatform.getService(TraceService.class);
        if (trace == null) {
            return;
        }
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("url", url);
        // spm is put only when the intent carries that extra, so a null intent or a missing extra
        // adds no spm entry.
        String spm = intent != null ? intent.getStringExtra("spm") : null;
        if (spm != null) {
            properties.put("spm", spm);
        }
        trace.updatePageProperties(activity, properties);
    }

    public static void trackPageUpdate(String pageName, String url, String alias) {
        TraceService trace = BundlePlatform.getService(TraceService.class);
        if (trace != null) {
            trace.setPageProperty("url", url);
        }
    }
}
