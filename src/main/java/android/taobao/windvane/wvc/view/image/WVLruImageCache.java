/*
 * Process-wide bitmap memory cache keyed by URL, reached through getInstance. It wraps an LruCache
 * sized in kilobytes and mirrors its keys in urlKey, so remove and evictAll can recycle bitmaps
 * before dropping them. On API levels up to Honeycomb no LruCache is built; every method then does
 * nothing, and get returns null.
 */
package android.taobao.windvane.wvc.view.image;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.taobao.windvane.util.TaoLog;
import android.util.LruCache;

import java.util.HashSet;

public class WVLruImageCache {

    private static final String TAG = "WVLruImageCache";
    private static WVLruImageCache memoryCache = null;
    private LruCache<String, Bitmap> mLruImageCache;

    /**
     * Keys stored through put; an eviction drops its key, so evictAll walks only live entries when
     * recycling.
     */
    private HashSet<String> urlKey = new HashSet<String>();

    public static synchronized WVLruImageCache getInstance() {
        if (memoryCache == null) {
            synchronized (WVLruImageCache.class) {
                if (memoryCache == null) {
                    memoryCache = new WVLruImageCache();
                }
            }
        }
        return memoryCache;
    }

    public WVLruImageCache() {
        // Capacity in KB is about a hundredth of the heap limit: a limit of 268435456 bytes gives
        // 268435456/102400 = 2621, matching the units of sizeOf.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / (1024 * 100));
        TaoLog.d(TAG, "maxSize:" + maxMemory);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            mLruImageCache = new LruCache<String, Bitmap>(maxMemory) {
                @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Entry weight in kilobytes, rounded down.
                    return bitmap.getByteCount() / 1024;
                }

                @Override
                protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                    if (evicted) {
                        urlKey.remove(key);
                    }
                }
            };
        }
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public Bitmap get(String url) {
        if (mLruImageCache != null && url != null) {
            Bitmap bitmap = mLruImageCache.get(url);
            // A recycled bitmap counts as a miss.
            if (bitmap != null && bitmap.isRecycled() == false) {
                if (TaoLog.getLogStatus()) {
                    TaoLog.d(TAG, "get from cache, " + url + " size:" + bitmap.getByteCount() + " total:" + mLruImageCache.size());
                }
                return bitmap;
            }
        }
        return null;
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public void put(String url, Bitmap bitmap) {
        if (mLruImageCache != null && url != null && bitmap != null) {
            urlKey.add(url);
            mLruImageCache.put(url, bitmap);
            if (TaoLog.getLogStatus()) {
                TaoLog.d(TAG, "put cache, " + url + " size:" + bitmap.getByteCount() + " total:" + mLruImageCache.size());
            }
        }
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public void remove(String url) {
        if (mLruImageCache != null && url != null) {
            Bitmap bitmap = mLruImageCache.get(url);
            if (bitmap != null) {
                // Recycled before removal, so the removed bitmap must no longer be drawn anywhere.
                bitmap.recycle();
            }
            mLruImageCache.remove(url);
            urlKey.remove(url);
            if (TaoLog.getLogStatus()) {
                TaoLog.d(TAG, "remove cache, " + url);
            }
        }
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public void evictAll() {
        if (mLruImageCache != null) {
            // Each tracked bitmap is recycled first, because LruCache.evictAll alone only drops
            // the references.
            for (String key : urlKey) {
                if (mLruImageCache != null && key != null) {
                    Bitmap bitmap = mLruImageCache.get(key);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }
            mLruImageCache.evictAll();
            urlKey.clear();
        }
    }
}
