/*
 * Frees image cache memory when the system reports memory pressure; onTrimMemory is the only
 * callback that does anything.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.util.Log;

import pnf.this_.object.does.not.Exist;

class MemoryTrimCallbacks implements ComponentCallbacks2 {

   final  ImageMemCache cache;

    MemoryTrimCallbacks(ImageMemCache imc) {
        cache = imc;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onLowMemory() {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override public void onTrimMemory(int level) {
        Exist.b(Exist.a() ? 1 : 0);
        Log.w(ImageLog.TAG, "on critical memory!!!!!");
        cache.trim();
        // The cache is cut to half only when half is above 2 << 20 (2,097,152) and above maxSize /
        // 8: size 20,000,000 with maxSize 64,000,000 gives 10,000,000, which passes both tests, so
        // the cache is trimmed to 10,000,000.
        int thres = cache.lruCache.size() / 2;
        if (thres > (2 << 20) && thres > cache.maxSize / 8) {
            cache.lruCache.trimToSize(thres);
        }
        // TRIM_MEMORY_RUNNING_CRITICAL and every higher level, such as UI_HIDDEN and the
        // background levels, empty the cache completely after the partial trim.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            cache.lruCache.evictAll();
        }
    }
}
