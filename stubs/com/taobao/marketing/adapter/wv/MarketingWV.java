// Stand-in for the marketing SDK's web container facade (outside SDK, not available): cookies come
// through the app's web container adapter that TBMarketingConfig.init() gave it.
package com.taobao.marketing.adapter.wv;

import com.taobao.marketing.TBMarketingConfig;

public class MarketingWV {
    private static final MarketingWV instance = new MarketingWV();
    private IMarketingWV adapter;

    public static MarketingWV getInstance() {
        return instance;
    }

    public void setAdapter(IMarketingWV adapter) {
        this.adapter = adapter;
    }

    public String getCookie(String url) {
        if (adapter == null) {
            TBMarketingConfig.init();
        }
        return adapter.getCookie(url);
    }
}
