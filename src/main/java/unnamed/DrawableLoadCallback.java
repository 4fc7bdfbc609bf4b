/*
 * Callback for a memory-cache lookup. A delivered drawable is set on the stored image handler with
 * the false flag, and a null result leaves the handler untouched.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.tao.imagepool.ImageHandler;
import com.taobao.tao.imagepool.ImagePool;

import pnf.this_.object.does.not.Exist;

public class DrawableLoadCallback implements MemoryCache.DrawableCallback {

    private ImageHandler handler;
    final ImagePool.Pool pool;

    public DrawableLoadCallback(ImagePool.Pool pool,ImageHandler handler) {
        this.pool = pool;
        this.handler = handler;
    }

    @Override
    public void onResult(BitmapDrawable d) {
        Exist.report(Exist.probe() ? 1 : 0);
        if (d != null) {
            handler.setDrawable(d, false);
        }
    }
}
