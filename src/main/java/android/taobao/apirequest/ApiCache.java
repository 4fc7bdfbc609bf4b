package android.taobao.apirequest;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers kept under a cache key until they expire. A request whose ApiProperty names a key and a
 * policy other than 0 is first answered from here (ApiRequestMgr) and its answer is put here.
 * Storage policy 0 keeps an entry for this run only; it is recorded with the entry.
 */
public class ApiCache {
    private static final ApiCache sInstance = new ApiCache();

    private static class Entry {
        final Object data;
        final int storagePolicy;
        final long expireAt;

        Entry(Object data, int storagePolicy, long expireAt) {
            this.data = data;
            this.storagePolicy = storagePolicy;
            this.expireAt = expireAt;
        }
    }

    private final ConcurrentHashMap<String, Entry> entries = new ConcurrentHashMap<String, Entry>();

    public static ApiCache getInstance() {
        return sInstance;
    }

    /**
     * Puts data under key for expireSeconds (600 when not positive). Nothing is kept with policy 0
     * or a null key or data.
     */
    public void setCacheData(String key, Object data, int cachePolicy, int storagePolicy, int expireSeconds) {
        if (key == null || data == null || cachePolicy == ApiProperty.CACHE_POLICY_NONE) {
            return;
        }
        long seconds = expireSeconds > 0 ? expireSeconds : 600;
        entries.put(key, new Entry(data, storagePolicy, SystemClock.elapsedRealtime() + seconds * 1000L));
    }

    /** The live entry under key, or null; an expired one is dropped. */
    public Object getCacheData(String key) {
        if (key == null) {
            return null;
        }
        Entry e = entries.get(key);
        if (e == null) {
            return null;
        }
        if (SystemClock.elapsedRealtime() >= e.expireAt) {
            entries.remove(key, e);
            return null;
        }
        return e.data;
    }

    /**
     * Drops the entry under key. With a storagePolicy other than 0 only an entry kept under that
     * policy is dropped.
     */
    public void deleteCacheData(String key, int storagePolicy) {
        if (key == null) {
            return;
        }
        Entry e = entries.get(key);
        if (e != null && (storagePolicy == 0 || e.storagePolicy == storagePolicy)) {
            entries.remove(key, e);
        }
    }
}
