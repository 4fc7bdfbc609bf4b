/*
 * Adapts the support LruCache to CachedBitmap values, measuring each entry by its stored byte size
 * so that maxSize works as a byte budget. Eviction and sizing go through protected hooks that
 * subclasses can replace.
 */
package unnamed;

import android.support.v4.util.LruCache;

import unnamed.BitmapLruCache.CachedBitmap;

//继承了LruCache
class BitmapCache extends LruCache<String, CachedBitmap> {
    public BitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, CachedBitmap oldValue, CachedBitmap newValue) {
        notifyEntryRemoved(evicted, key, oldValue, newValue); //将缓存的中变化信息附加上
    }

    @Override
    protected int sizeOf(String key, CachedBitmap value) {
        return sizeOfEntry(key, value); //获取该内容的缓存大小
    }

    protected void notifyEntryRemoved(boolean evicted, String key, CachedBitmap oldValue, CachedBitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    /**
     * Returns the size worked out when the CachedBitmap was built. A zero or negative value, as
     * for a drawable with no bitmap, prints a stack trace but is still returned and counted.
     */
    protected int sizeOfEntry(String key, CachedBitmap value) {
        int res = value.getSize();
        
        if (res <= 0) {
            try {
                throw new Exception("res:" + res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return res;
    }
}
