package com.taobao.cun.bundle.foundation.media.cache.disc;

import java.io.File;

/**
 * Common interface for disc cache of files, e.g.
 * {@link com.taobao.cun.bundle.foundation.media.cache.disc.Imple.UnlimitedDiscCache Unlimited cache}
 * and {@link AbsLimitedDiscCache limited cache}. 无限制缓存和有限制缓存的公共接口
 *  所有接口方法都应该线程安全 所有会有并发问题
 **/
public interface IDiscCache {
    /**
     * Adds a file to the cache, evicting old files if the limit is exceeded.
     *
     * @param file file
     */
    void put(File file);

    /**
     * Updates the last used time of a cached file.
     * @param file file
     */
    void touch(File file);

    /**
     * Stops counting a cached file, which the caller then deletes.
     * @param file file
     */
    void remove(File file);

    /**
     * @return size of the given file as counted by this cache
     **/
    long getSize(File file);
}
