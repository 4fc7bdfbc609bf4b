/*
 * Stand-in for the maker's file-storage SDK (outside SDK, not available): a cache's size limit,
 * built as AVFSCacheConfig.b().a(maxSize).a().
 */
package com.taobao.alivfssdk.cache;

public class AVFSCacheConfig {

    final long maxSize;

    private AVFSCacheConfig(long maxSize) {
        this.maxSize = maxSize;
    }

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private long maxSize = Long.MAX_VALUE;

        public Builder a(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public AVFSCacheConfig a() {
            return new AVFSCacheConfig(maxSize);
        }
    }
}
