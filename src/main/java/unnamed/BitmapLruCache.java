/*
 * Wraps BitmapCache as a byte-bounded memory cache of BitmapDrawables keyed by string. Each
 * drawable is wrapped with its byte size when it is put, and put and get lock on the inner cache.
 * On API 14 and later a MemoryTrimCallback registered with the context shrinks or empties the
 * cache when the system asks to trim memory, and finalize unregisters it.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

public class BitmapLruCache {
    /**
     * Package-private so that MemoryTrimCallback can read the byte total and trim it; maxSize is
     * the same byte budget that was given to the cache.
     */
    BitmapCache cache;
    int maxSize;

    private ComponentCallbacks callbacks = null;
    private Context appContext = null;

    public BitmapLruCache(Context context, int maxSize) {
        cache = new BitmapCache(maxSize); //初始化缓存，设置最大缓存容量

        this.maxSize = maxSize;
        if (context != null) {
            // ComponentCallbacks2 trim callbacks need API 14, so older devices get no automatic
            // trimming.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                callbacks = new MemoryTrimCallback(this); //初始化内存回收对象
                context.registerComponentCallbacks(callbacks); //注册对应的内存回收行为
            }
            // Stored so finalize can unregister the callback; with a null context nothing is
            // registered and finalize skips the step.
            appContext = context.getApplicationContext(); //获取上下文
        }
    }

    public void clear() {
        cache.evictAll(); //清空缓存
    }

    @Override
    protected void finalize() throws Throwable {
        if (appContext != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && callbacks != null) {
                appContext.unregisterComponentCallbacks(callbacks);
            }
            appContext = null;
        }
        super.finalize();
    }

    /**
     * Bytes held by the bitmap, as row bytes times height. For example, a 100x50 ARGB_8888 bitmap
     * gives 400 * 50 = 20000. A null drawable or bitmap gives 0.
     */
    private int sizeOf(BitmapDrawable bitmapDrawable) {
        int res = 0;

        if (bitmapDrawable != null) {
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null) {
                res = bitmap.getRowBytes() * bitmap.getHeight();
            }
        }
        
        return res;
    }

    public void put(String key, BitmapDrawable bitmapDrawable) { //缓存一个bitmapDrawable对象
        CachedBitmap cachedBitmap = new CachedBitmap(bitmapDrawable); //将bitmapDrawable对象和大小缓存
        // LruCache synchronizes on itself internally, so this lock uses the same monitor as the
        // cache's own methods.
        synchronized (cache) {
            cache.put(key, cachedBitmap); //将对象存入到缓存中
        }
    }

    public BitmapDrawable get(String key) {
        CachedBitmap cachedBitmap;
        synchronized (cache) {
            cachedBitmap = cache.get(key);
        }
        return (cachedBitmap == null) ? null : cachedBitmap.drawable;
    }

    /**
     * size here is the sum of the entry byte sizes, not the number of entries, because sizeOf is
     * overridden.
     */
    public String getStats() {
        return "size:" + cache.size()
                + ",create:" + cache.createCount()
                + ",hit:" + cache.hitCount()
                + ",evict:" + cache.evictionCount();
    }

    /**
     * A non-static inner class, so that its constructor can call the outer sizeOf. The size is
     * fixed at creation, and that value is what the LRU counts against maxSize.
     */
    class CachedBitmap {
        int size = 0;
        BitmapDrawable drawable;

        CachedBitmap(BitmapDrawable drawable) {
            this.drawable = drawable;
            size = sizeOf(drawable); //缓存需要的内存
        }

        int getSize() {
            return size;
        }
    }
}
