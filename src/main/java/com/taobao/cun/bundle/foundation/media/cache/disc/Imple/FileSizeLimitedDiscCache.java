package com.taobao.cun.bundle.foundation.media.cache.disc.Imple;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.media.cache.disc.AbsLimitedDiscCache;

import java.io.File;

/**
 * Cache which has total cache size limit. If cache size exceeds the limit then files will be deleted
 * (from the oldest to the newest) while cache size becomes lower than the limit.
 * 总的缓存文件的大小进行限制的缓存
 **/
public class FileSizeLimitedDiscCache extends AbsLimitedDiscCache {


    public FileSizeLimitedDiscCache(File directory, int maxSize) {
        super(directory, maxSize);
    }


    /**
     * Counts bytes via File.length(), so maxSize is in bytes; a file missing from disc counts 0,
     * as does null.
     */
    @Override
    public long getSize(File file) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return file==null?0:file.length();
    }
}
