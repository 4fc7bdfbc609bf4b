package com.taobao.cun.bundle.foundation.media.cache.disc.Imple;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.media.cache.disc.AbsLimitedDiscCache;

import java.io.File;

/**
 * Cache which has file count limit. Old files (by last usage date) will be deleted
 * (by one by one) when cache file count exceeds the limit.
 * 此类是有文件个数限制的缓存
 **/
public class FileCountLimitedDiscCache extends AbsLimitedDiscCache {

  public FileCountLimitedDiscCache(File directory,int maxCount){
      super(directory,maxCount);
  }
    /**
     * Every file counts as 1, so maxSize is a file count; e.g. maxCount 50 keeps at most 50 files.
     * Null counts 0.
     */
    @Override
    public long getSize(File file) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return file == null? 0:1;
    }
}
