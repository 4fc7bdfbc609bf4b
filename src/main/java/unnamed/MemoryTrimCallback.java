/*
 * Responds to system trim requests for one BitmapLruCache; configuration changes and low-memory
 * calls are ignored.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

class MemoryTrimCallback implements ComponentCallbacks2 {
    final BitmapLruCache cache;

    MemoryTrimCallback(BitmapLruCache cache) {
        this.cache = cache;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        //EMPTY
    }

    @Override
    public void onLowMemory() {
        //EMPTY
    }

    @Override
    public void onTrimMemory(int level) {
        cache.getStats();
        // Halves the current byte total, but trims only when that half is over 2 MB and over an
        // eighth of the budget. For example, 10 MB used with a 16 MB budget trims to 5 MB, while 3
        // MB used trims nothing.
        int size = cache.cache.size() / 2; //把缓存控制为当前的一半
        if (size > 2 * 1024 * 1024 && size > cache.maxSize / 8) { //至少缓存两兆大小的内存
            cache.cache.trimToSize(size);
        }

        // At critical levels and above, the whole cache is emptied whatever the step above did.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            cache.clear();
        }
    }
}
