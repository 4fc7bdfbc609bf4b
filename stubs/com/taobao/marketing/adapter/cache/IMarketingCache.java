// Stand-in for the marketing SDK's cache adapter (outside SDK, not available); the app's adapter
// (com.taobao.marketing.tbadapter) implements it.
package com.taobao.marketing.adapter.cache;

public interface IMarketingCache {
    boolean put(String key, Object obj, long expireTime);

    boolean remove(String key);

    Object get(String key, Class<?> clazz);
}
