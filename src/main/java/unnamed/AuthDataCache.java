/*
 * Caches app API lists in memory only, and access tokens in two layers: an in-memory map over the
 * persistent KeyValueStore. Token reads fall back to the store and copy a hit into memory, while
 * writes and removals touch both layers. The maps are static and wrapped by
 * Collections.synchronizedMap, so each single call is synchronized, but a get followed by a put is
 * not atomic.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.wopc.core.auth.data.FixedSizeLinkedHashMap;
import com.taobao.wopc.core.auth.data.WopcAccessToken;
import com.taobao.wopc.core.auth.data.WopcAppApiList;

import java.util.Collections;
import java.util.Map;

public class AuthDataCache {

    private static KeyValueStore                  store;

    /**
     * store is assigned here, so the instance methods rely on the instance having been obtained
     * through this method.
     */
    public static AuthDataCache getInstance() {
        store = KeyValueStore.getInstance();
        return AuthDataCacheHolder.instance;
    }

    private static Map<String, WopcAppApiList>    apiListCache          = Collections.synchronizedMap(new FixedSizeLinkedHashMap<String, WopcAppApiList>(30));
    private static Map<String, WopcAccessToken> tokenCache            = Collections.synchronizedMap(new FixedSizeLinkedHashMap<String, WopcAccessToken>());


    public WopcAppApiList getApiList(String key) {
        return apiListCache.get(key);
    }

    public void putApiList(String key, WopcAppApiList list) {
        apiListCache.put(key, list);
    }

    public WopcAccessToken getToken(String key) {
        WopcAccessToken token = tokenCache.get(key);
        // A cached token whose a field is empty counts as a miss and is reloaded from the store.
        if (token == null || TextUtils.isEmpty(token.a)) {
            token = (WopcAccessToken) store.get(key, WopcAccessToken.class);
            if (token != null) {
                tokenCache.put(key, token);
            }
        }
        return token;
    }

    public void putToken(String key, WopcAccessToken authToken) {
        // 31536000 is 365 × 86400.
        store.put(key, authToken, 31536000L);
        tokenCache.put(key, authToken);
    }
    

    public void removeToken(String key) {
    	tokenCache.remove(key);
    	store.remove(key);
    }
    
    static class AuthDataCacheHolder {
        public static AuthDataCache instance = new AuthDataCache();
    }
}
