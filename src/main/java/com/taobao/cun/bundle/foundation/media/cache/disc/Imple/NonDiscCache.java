package com.taobao.cun.bundle.foundation.media.cache.disc.Imple;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.media.cache.disc.IDiscCache;

import java.io.File;

/**
 * Can be a alternate disc cache choice.
 * Just as its name,it has no real actions.
 * 不做任何磁盘缓存
 *
 **/
public class NonDiscCache implements IDiscCache {
    /**
     * Returned by the builders when no Application is available; nothing is tracked, kept or
     * evicted.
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
