/*
 * Keeps decoded BitmapDrawables in an LRU map bounded by bytes and keyed by memory cache key, and
 * asks an optional BitmapPool on a miss. A pool hit is copied back into the LRU so the next lookup
 * for that key is served from it. Every entry that leaves the LRU, whether by eviction, explicit
 * removal, replacement or trim, passes through entryRemoved, which releases
 * RecyclingBitmapDrawables; get calls retain on them as it hands them out. trimMemory reacts to
 * Android trim levels by halving or emptying the cache, and statistics are logged on each get and
 * trim.
 */
package com.taobao.android.phenix.memcache;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.text.format.Formatter;

import com.taobao.android.phenix.bitmaps.BitmapPool;
import com.taobao.android.phenix.bitmaps.RecyclingBitmapDrawable;
import com.taobao.android.phenix.intf.IImageMemCache;
import com.taobao.android.phenix.intf.Phenix;
import com.taobao.android.phenix.toolbox.Logger;

import java.util.Locale;

/**
 * Memory Cache with Lru
 * Falls back to an optional Bitmap Pool on cache miss
 * Support auto-clear Memory Cache when low memory or trim call
 */
public class PhenixMemCache implements IImageMemCache {

    /**
     * Optional fallback for get; while it is null, a miss goes straight to the callback with null.
     */
    private BitmapPool bitmapPool;
    /**
     * Application context, used only to format sizes for logs and to compute the cache size when
     * there is no pool.
     */
    private Context context = null;
    /**
     * Capacity is counted in bytes, since sizeOf returns each bitmap's byte size; starts at
     * the cache size given to the constructor.
     */
    private final LruImageCache lruCache = new LruImageCache(Phenix.Builder.DEFAULT_MEM_CACHE_SIZE);


    /**
     * Resizes from the default capacity to cacheSize at once, which evicts nothing because the
     * cache is still empty, then logs the limit in readable units.
     */
    @SuppressLint("NewApi")
    public PhenixMemCache(Context context, int cacheSize) {
        this.context = context.getApplicationContext();
        lruCache.resize(cacheSize);
        String maxMemoryCacheSize = Formatter.formatFileSize(this.context, lruCache.maxSize());
        Logger.info("PHENIX.ALL", "[MemCache] init max memory cache size:%s", maxMemoryCacheSize);
    }

    @Override
    public void setBitmapPool(BitmapPool pool) {
        this.bitmapPool = pool;
        // With no pool there is no fallback, so the LRU takes the size Phenix.computePoolSize
        // returns; it resizes only when that value differs, which avoids a needless trim and log.
        if (this.bitmapPool == null) {
            int newSize = Phenix.computePoolSize(context,Phenix.Builder.DEFAULT_POOL_SIZE);
            if (newSize != lruCache.maxSize()) {
                lruCache.resize(newSize);
                String maxMemoryCacheSize = Formatter.formatFileSize(this.context, lruCache.maxSize());
                Logger.info("PHENIX.ALL", "[MemCache] re-init max memory cache size:%s", maxMemoryCacheSize);
            }
        }
    }

    @Override
    public void trimMemory(int level) {
        describeStats();
        // size() is the current byte total, so targetSize is half the memory held; for example, 24
        // MB cached trims to 12 MB, oldest entries first.
        int size = this.lruCache.size();
        int targetSize = size / 2;
        // TRIM_MEMORY_MODERATE and above, COMPLETE included, empties the cache; BACKGROUND up to
        // just below MODERATE halves it; lower levels such as UI_HIDDEN or the RUNNING_* levels
        // leave it as is.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            this.lruCache.evictAll();
            Logger.warn("PHENIX.ALL", "[MemCache] evict all on critical memory!");
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            this.lruCache.trimToSize(targetSize);
            Logger.warn("PHENIX.ALL", "[MemCache] trim to size %d on critical memory!", targetSize);
        }
    }

    /**
     * Byte cost of a drawable's bitmap, 0 when the drawable or its bitmap is null. From KitKat on
     * it uses getAllocationByteCount, which counts the whole backing allocation even when a reused
     * bitmap shows fewer pixels. Before KitKat, or if that call throws, it is height times row
     * bytes; for example, a 100x50 ARGB_8888 bitmap gives 50 * 400 = 20000.
     */
    private static int sizeOf2(BitmapDrawable value) {
        if (value != null) {
            Bitmap bitmap = value.getBitmap();
            if (bitmap != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    try {
                        return bitmap.getAllocationByteCount();
                    } catch (NullPointerException npe) {
                        // getAllocationByteCount may throw an NPE; fall back to the row-based size
                    }
                }
                return bitmap.getHeight() * bitmap.getRowBytes();
            }
        }
        return 0;
    }

    @Override
    public void put(final String memCacheKey, final BitmapDrawable drawable) {
        Logger.debug("PHENIX.ALL", "[MemCache] set into memory value: %s, key:%s", drawable, memCacheKey);
        // The size is measured once here. LruCache adds it on put and subtracts it on removal, so
        // it must not change while the entry is cached. Putting an existing key replaces the old
        // entry and releases its drawable through entryRemoved.
        final Entry entry = new Entry(drawable);
        lruCache.put(memCacheKey, entry);
    }

    @Override
    public void get(final String memCacheKey, final IImageMemCache.IGotDrawable callback) {
        // LruCache.get also counts the hit or miss that describeStats reports.
        final Entry entry = this.lruCache.get(memCacheKey);
        BitmapDrawable drawable = null;
        boolean pooled = false;
        if (entry != null && entry.getDrawable() != null) {
            drawable = entry.getDrawable();
        } else if (this.bitmapPool != null) {
            drawable = this.bitmapPool.getDrawable(memCacheKey);
            pooled = true;
        }

        // A RecyclingBitmapDrawable is retained each time it is handed out, whether it came from
        // the LRU or the pool.
        if (drawable instanceof RecyclingBitmapDrawable) {
            ((RecyclingBitmapDrawable) drawable).retain();
        }

        // safe check
        if (drawable != null && drawable.getBitmap() != null && drawable.getBitmap().isRecycled()) {
            // A recycled bitmap cannot be drawn, so its key is removed, which runs entryRemoved
            // for the cached entry, and the caller gets null.
            remove(memCacheKey);
            drawable = null;
        }
        if (drawable != null) {
            if (pooled) {
                // sync to memory cache
                this.put(memCacheKey, drawable);
            }
        }
        Logger.debug("PHENIX.ALL", "[MemCache] get item from memory result: %b, value: %s, key: %s", drawable != null, drawable, memCacheKey);
        describeStats();
        // The callback runs synchronously on the calling thread and receives null on a miss or a
        // recycled bitmap.
        callback.onDrawableLoaded(drawable);
    }

    /**
     * Builds and logs a snapshot of bytes used out of the limit, creates, hits and evictions;
     * Locale.US keeps the digits ASCII whatever the device locale.
     */
    public String describeStats() {
        String cacheStat = String.format(
                Locale.US,
                "[MemCache] %d/%d ,create:%d, hits:%d, evicts:%d",
                lruCache.size(),
                lruCache.maxSize(),
                lruCache.createCount(),
                lruCache.hitCount(),
                lruCache.evictionCount()
        );
        Logger.info("PHENIX.ALL", cacheStat);
        return cacheStat;
    }

    public void remove(String key) {
        this.lruCache.remove(key);
    }

    class LruImageCache extends LruCache<String, Entry> {

        public LruImageCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, Entry oldValue, Entry newValue) {
            Logger.debug("PHENIX.ALL", "[MemCache] entryRemoved:%s, oldValue=%s", key, oldValue);
            super.entryRemoved(evicted, key, oldValue, newValue);
            if (oldValue != null) {
                if (oldValue.getDrawable() instanceof RecyclingBitmapDrawable) {
                    RecyclingBitmapDrawable drawable = (RecyclingBitmapDrawable) oldValue.getDrawable();
                    if (evicted) {
                        drawable.markEvicted(key);
                    }
                    drawable.release();
                }
            }
        }

        @Override
        protected int sizeOf(String key, Entry value) {
            return value.getSize();
        }
    }

    /**
     * Pairs a drawable with its byte size, measured once at construction.
     */
    static class Entry {
        BitmapDrawable drawable;
        int size = 0;

        Entry(BitmapDrawable drawable) {
            this.drawable = drawable;
            this.size = sizeOf2(this.drawable);
        }

        int getSize() {
            return this.size;
        }

        BitmapDrawable getDrawable() {
            return this.drawable;
        }
    }
}
