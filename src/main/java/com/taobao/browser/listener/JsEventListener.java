package com.taobao.browser.listener;

import android.net.Uri;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.view.View;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;

/**
 * The browser's listener on the web container's events: a page link in the app's own scheme
 * (the app id, e.g. appid://user/addressmanager) is not loaded but routed to its screen (1003, url load).
 */
public class JsEventListener implements WVEventListener {

    @Override
    public WVEventResult onEvent(int id, WVEventContext context, Object... objects) {
        if (id != 1003 || context == null || context.url == null) {
            return null;
        }
        String scheme = Uri.parse(context.url).getScheme();
        String appScheme = CunAppContext.getAppId();
        if (scheme == null || appScheme == null || !scheme.equalsIgnoreCase(appScheme)) {
            return null;
        }
        android.content.Context viewContext = context.webView instanceof View
                ? ((View) context.webView).getContext() : CunAppContext.getApplication();
        BundlePlatform.route(viewContext, context.url);
        return new WVEventResult(true);
    }
}
