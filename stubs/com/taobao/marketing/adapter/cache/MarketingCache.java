// Stand-in for the marketing SDK's cache facade (outside SDK, not available). It hands each call to
// the app's cache adapter that TBMarketingConfig.init() gave it, and sets the SDK up on first use.
package com.taobao.marketing.adapter.cache;

import com.taobao.marketing.TBMarketingConfig;

public class MarketingCache {
    private static final MarketingCache instance = new MarketingCache();
    private IMarketingCache adapter;

    public static MarketingCache getInstance() {
        return instance;
    }

    public void setAdapter(IMarketingCache adapter) {
        this.adapter = adapter;
    }

    private IMarketingCache adapter() {
        if (adapter == null) {
            TBMarketingConfig.init();
        }
        return adapter;
    }

    public boolean putObject(String key, Object value, long expireSeconds) {
        return adapter().put(key, value, expireSeconds);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        return clazz.cast(adapter().get(key, clazz));
    }

    public boolean remove(String key) {
        return adapter().remove(key);
    }
}
