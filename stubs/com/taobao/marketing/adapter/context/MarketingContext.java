// Stand-in for the marketing SDK's context facade (outside SDK, not available): the clock, read
// through the app's context adapter that TBMarketingConfig.init() gave it.
package com.taobao.marketing.adapter.context;

import com.taobao.marketing.TBMarketingConfig;

public class MarketingContext {
    private static final MarketingContext instance = new MarketingContext();
    private IMarketingContext adapter;

    public static MarketingContext getInstance() {
        return instance;
    }

    public void setAdapter(IMarketingContext adapter) {
        this.adapter = adapter;
    }

    public long getCurrentTimeMillis() {
        if (adapter == null) {
            TBMarketingConfig.init();
        }
        return adapter.getTimestamp();
    }
}
