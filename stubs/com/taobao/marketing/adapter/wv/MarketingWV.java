// Stand-in for the marketing SDK's web container facade (outside SDK, not available): cookies come
// from the web container stand-in's cookie store.
package com.taobao.marketing.adapter.wv;

import android.taobao.windvane.WVCookieManager;

public class MarketingWV {
    private static final MarketingWV instance = new MarketingWV();

    public static MarketingWV getInstance() {
        return instance;
    }

    public String getCookie(String url) {
        return WVCookieManager.getCookie(url);
    }
}
