// Stand-in for the marketing SDK's context facade (outside SDK, not available): the clock.
package com.taobao.marketing.adapter.context;

public class MarketingContext {
    private static final MarketingContext instance = new MarketingContext();

    public static MarketingContext getInstance() {
        return instance;
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
