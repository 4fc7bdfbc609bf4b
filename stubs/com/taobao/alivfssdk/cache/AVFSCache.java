/*
 * Stand-in for the maker's file-storage SDK (outside SDK, not available): one named cache; a(true)
 * keeps its objects in the app's files folder, a(false) in the cache folder the system may clear.
 */
package com.taobao.alivfssdk.cache;

import java.io.File;

public class AVFSCache {

    private final AVFSCacheManager manager;
    private final String name;
    private long maxSize = Long.MAX_VALUE;

    AVFSCache(AVFSCacheManager manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    public void a(AVFSCacheConfig config) {
        if (config != null) {
            maxSize = config.maxSize;
        }
    }

    /**
     * The persistent store, limited by the size set through a(AVFSCacheConfig).
     */
    public IAVFSCache a() {
        return a(true);
    }

    public IAVFSCache a(boolean persistent) {
        File root = persistent ? manager.getContext().getFilesDir() : manager.getContext().getCacheDir();
        return new FileObjectCache(new File(new File(root, "avfs"), name), maxSize);
    }
}
