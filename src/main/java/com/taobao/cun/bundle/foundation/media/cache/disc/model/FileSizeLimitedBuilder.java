/*
 * Builds a byte-limited cache: the constructor turns a count of capacity units into bytes once,
 * and createCache gives that byte limit and the photo media directory for cacheName to a
 * FileSizeLimitedDiscCache, or returns a NonDiscCache when CunAppContext has no Application.
 * CapacityUnit can also be resolved from its suffix text.
 */
package com.taobao.cun.bundle.foundation.media.cache.disc.model;

import android.app.Application;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.cache.disc.IDiscCache;
import com.taobao.cun.bundle.foundation.media.cache.disc.Imple.FileSizeLimitedDiscCache;
import com.taobao.cun.bundle.foundation.media.cache.disc.Imple.NonDiscCache;
import com.taobao.cun.bundle.foundation.media.utils.StorageUtils;

import java.io.File;
import java.util.Locale;

/**
 * Disc 缓存大小限制 其属性为存放一组文件的大小 根据不同的{@link CapacityUnit}组建磁盘文件缓存
 **/
public class FileSizeLimitedBuilder implements IDiscCacheBuilder {
    private final String cacheName;
    private final int maxSize;

    public FileSizeLimitedBuilder(String cacheName, int maxSize) {
        // Without a unit the size is read as megabytes, so 5 becomes 5 * 1048576 = 5242880 bytes.
        this(cacheName, maxSize, CapacityUnit.MB);
    }

    public FileSizeLimitedBuilder(String cacheName, int maxSize, CapacityUnit capacityUnit) {
        this.cacheName = cacheName;
        if (maxSize <= 0) {
            throw new IllegalArgumentException(String.format(Locale.getDefault(),
                "the argument maxCount %d shoulldn't be negative!", maxSize));
        }
        // The product is taken in long and capped because the limited cache holds an int limit:
        // 4096 MB is 4294967296 bytes, above 2147483647, so the limit becomes 2147483647.
        this.maxSize = (int) Math.min((long) maxSize * capacityUnit.bytesPerUnit, Integer.MAX_VALUE);
    }

    @Override
    public String getCacheName() {
        return cacheName;
    }

    @Override
    public IDiscCache createCache() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        IDiscCache discCache;

        Application application = CunAppContext.getApplication();
        // The Application is looked up on each call, so a cache built before it is available stays
        // a NonDiscCache.
        if (application == null) {
            discCache = new NonDiscCache();
        } else {
            File cacheDir = StorageUtils.getMediaFile(application, IPhotoIdBean.MEDIA_PHOTO, cacheName);
            discCache = new FileSizeLimitedDiscCache(cacheDir, maxSize);
        }
        return discCache;
    }

    /**
     * the capacity unit
     */
    public enum CapacityUnit {
        B(1, "B"), KB(1024, "KB"), MB(1024 * 1024, "MB");

        private final int    bytesPerUnit;
        private final String suffix;

        CapacityUnit(int bytesPerUnit, String suffix) {
            this.bytesPerUnit = bytesPerUnit;
            this.suffix = suffix;
        }

        public static CapacityUnit fromSuffix(String suffix) {
            // A null, empty or unmatched suffix falls back to bytes; matching is exact, so "mb"
            // gives B rather than MB.
            CapacityUnit capacityUnit = B;
            if (!TextUtils.isEmpty(suffix)) {
                for (CapacityUnit unit : values()) {
                    if (unit.suffix.equals(suffix)) {
                        return unit;
                    }
                }
            }
            return capacityUnit;
        }
    }
}
