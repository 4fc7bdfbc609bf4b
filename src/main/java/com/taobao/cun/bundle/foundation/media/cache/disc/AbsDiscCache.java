package com.taobao.cun.bundle.foundation.media.cache.disc;

import java.io.File;

/**
 * Base disc cache bound to a cache directory.
 * 磁盘缓存的基类，持有缓存文件目录
 **/
public abstract class AbsDiscCache implements IDiscCache {
    /**
     * Directory for file caching
     * 文件保存路径
     **/
    protected final File directory;

    /**
     * The directory may be null: UnlimitedBuilder passes null when no Application is available,
     * and the recursive scan of AbsLimitedDiscCache returns nothing for a null directory.
     */
    public AbsDiscCache(File directory) {
        this.directory = directory;
    }
}
