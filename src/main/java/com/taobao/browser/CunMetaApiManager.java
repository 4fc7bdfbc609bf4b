/*
 * Connects the MetaApi list in BrowserContext.metaApis to the WindVane meta manager.
 * refreshMetaKeys replaces the manager's keys with the combined keys of every api. dispatchMeta
 * offers a page's meta tags to each api in list order until one handles them.
 */
package com.taobao.browser;

import android.app.Activity;
import android.taobao.windvane.webview.WVMetaManager;

import java.util.ArrayList;
import java.util.HashMap;

class CunMetaApiManager {

    public static void refreshMetaKeys() {
        WVMetaManager.getInstance().clear();
        ArrayList<String> metaList = new ArrayList<String>();
        for (BrowserFacade.MetaApi api : BrowserContext.metaApis) {
            // Apis returning null keys are skipped, and keys shared by several apis appear more
            // than once.
            if (api.getMetaKeys() != null) {
                metaList.addAll(api.getMetaKeys());
            }
        }
        WVMetaManager.getInstance().setMetaKeys(metaList.toArray(new String[]{}));
    }

    public static void dispatchMeta(Activity activity, BrowserHybridWebView webView, HashMap<String, String> metaData) {
        // Null or empty meta data reaches no api.
        if (metaData != null && !metaData.isEmpty()) {
            // stop at the first api that handles the meta data
            for (BrowserFacade.MetaApi api : BrowserContext.metaApis) {
                if (api.handleMetaTags(activity, webView, metaData)) {
                    break;
                }
            }
        }
    }

}
