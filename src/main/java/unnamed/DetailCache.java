/*
 * Keeps up to six recent item detail structures in memory, each stored under the structure's own
 * cache key with its provider response and the uptime at insertion. getEntry returns an entry only
 * while it is less than ten minutes old; an older entry is removed on read.
 */
package unnamed;

import android.os.SystemClock;
import android.support.v4.util.LruCache;

import com.taobao.cun.bundle.proxy.ProviderResponseDate;

/**
 * Description:
 * a lruCache of DetailStructure
 *
 */
public class DetailCache {
    private LruCache<String,CacheEntry> cache = new LruCache<>(6);

    public CacheEntry getEntry(String skuId){
        CacheEntry entry = cache.get(skuId);
        // Age is measured in uptime since boot, so changing the wall clock does not affect the
        // 600000 ms window; for example an entry stored at 1000 ms is still served at 600999 ms.
        if(entry != null && entry.timestamp + 10 * 60 * 1000 > SystemClock.uptimeMillis()){
            return entry;
        }
        // Runs for both stale and absent keys, so an expired entry leaves the cache as soon as it
        // is read.
        cache.remove(skuId);
        return null;
    }

    public void putResponse(DetailStructureWrapper result, ProviderResponseDate responseDate){
        // A null result is ignored and nothing is stored.
        if(result != null){
            cache.put(result.getCacheKey(), new CacheEntry(result, responseDate, SystemClock.uptimeMillis()));
        }
    }

    public static class CacheEntry{
        long timestamp;
        public DetailStructureWrapper structure;
        public ProviderResponseDate response;

        private CacheEntry(DetailStructureWrapper detailData2,ProviderResponseDate providerResponseDate ,long timestamp){
            this.structure = detailData2;
            this.timestamp = timestamp;
            this.response = providerResponseDate;
        }
    }


}
