package com.taobao.cun.bundle.foundation.media.cache.disc.Imple;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.media.cache.disc.AbsDiscCache;

import java.io.File;

/**
 *磁盘无限制的缓存
 **/
public class UnlimitedDiscCache extends AbsDiscCache{
    public UnlimitedDiscCache(File directory) {
        super(directory);
    }

    /**
     * No limit means nothing is tracked or evicted, so put, touch and remove do nothing and getSize is
     * always 0.
     */
    @Override
    public void put(File file) {

    }

    @Override
    public void touch(File file) {

    }

    @Override
    public void remove(File file) {

    }

    @Override
    public long getSize(File file) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return 0;
    }


}
