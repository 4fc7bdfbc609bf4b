/*
 * Caches per-app-key api permission lists in memory only, and access tokens in memory backed by a
 * persistent MarketingCache. Both memory maps are synchronized FixedSizeLinkedHashMaps, so each
 * single get or put is atomic and the oldest entries are evicted past the shared limit. Token
 * reads fall back to the persistent cache and refill memory, while token writes and removals touch
 * both layers.
 */
package com.taobao.wopc.core.auth.data;

import android.text.TextUtils;

import com.taobao.marketing.adapter.cache.MarketingCache;

import java.util.Collections;
import java.util.Map;

/**
 * <pre>
 *
 * 描 述：授权数据管理类
 * </pre>
 */
public class WopcAuthDataManager {

    private static MarketingCache marketingCache;

    public static WopcAuthDataManager getInstance() {
        // marketingCache is assigned only here, so the token methods need getInstance to have run
        // first.
        marketingCache = MarketingCache.getInstance();
        return WopcAuthDataManager.WopcApiListDataManagerHolder.instance;
    }

    static class WopcApiListDataManagerHolder {
        public static WopcAuthDataManager instance = new WopcAuthDataManager();
    }

    private static Map<String, WopcAppApiList> appApiListCache   = Collections
                                                                     .synchronizedMap(new FixedSizeLinkedHashMap<String, WopcAppApiList>(
                                                                         30));

    /**
     * No size is given, so this map uses the limit it shares with the map above. Static
     * initializers run in order, so that map's constructor has already set the limit to 30.
     */
    private static Map<String, WopcAccessToken> accessTokenCache = Collections
                                                                     .synchronizedMap(new FixedSizeLinkedHashMap<String, WopcAccessToken>());

    public WopcAppApiList getAppApiList(String appKey) {
        return appApiListCache.get(appKey);
    }

    public void putAppApiList(String appKey, WopcAppApiList apiList) {
        appApiListCache.put(appKey, apiList);
    }

    public WopcAccessToken getAccessToken(String appKey) {
        WopcAccessToken accessToken = accessTokenCache.get(appKey);

        // Expiry is not checked here, so a stored but expired token is returned as is; callers use
        // isExpired.
        if (accessToken == null || TextUtils.isEmpty(accessToken.accessToken)) {
            accessToken = (WopcAccessToken) marketingCache.getObject(appKey, WopcAccessToken.class);
            if (accessToken != null) {
                accessTokenCache.put(appKey, accessToken);
            }
        }
        return accessToken;
    }

    public void putAccessToken(String appKey, WopcAccessToken accessToken) {
        // 有效期1年
        marketingCache.putObject(appKey, accessToken, 365L * 24 * 3600);
        accessTokenCache.put(appKey, accessToken);
    }

    public void removeAccessToken(String appKey) {
        accessTokenCache.remove(appKey);
        marketingCache.remove(appKey);
    }
}
