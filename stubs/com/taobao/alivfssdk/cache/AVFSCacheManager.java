/*
 * Stand-in for the maker's file-storage SDK (outside SDK, not available): hands out one named
 * object cache per name.
 */
package com.taobao.alivfssdk.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AVFSCacheManager {

    private static final AVFSCacheManager INSTANCE = new AVFSCacheManager();

    private final Map<String, AVFSCache> caches = new HashMap<String, AVFSCache>();
    private Context context;

    public static AVFSCacheManager a() {
        return INSTANCE;
    }

    /**
     * Set by AVFSAdapterManager when the storage bundle starts.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized AVFSCache a(String name) {
        AVFSCache cache = caches.get(name);
        if (cache == null) {
            cache = new AVFSCache(this, name);
            caches.put(name, cache);
        }
        return cache;
    }

    Context getContext() {
        if (context == null) {
            throw new IllegalStateException("AVFSAdapterManager not started");
        }
        return context;
    }
}
