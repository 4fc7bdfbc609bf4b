/*
 * Runnable that calls ImageCache.access$000 on its cache and prints any Exception, so the failure
 * does not reach the executing thread.
 */
package unnamed;

import com.taobao.tao.imagepool.ImageCache;

import pnf.this_.object.does.not.Exist;

public class CacheFlushTask implements Runnable {

    final ImageCache cache;

    public CacheFlushTask(ImageCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        Exist.report(Exist.probe() ? 1 : 0);
        try {
            ImageCache.access$000(cache);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
