/*
 * Callable that puts a bitmap into an image pool under its URL and type and, when persist is set
 * and the pool's m_IC is non-null, also saves it as JPEG. call returns the path from
 * URLtoPersistPath in that case and null otherwise. The pool's add count and byte size grow only
 * when both the handler add and setDrawable report success.
 */
package unnamed;

import android.graphics.Bitmap;

import com.taobao.tao.imagepool.ImageHandler;
import com.taobao.tao.imagepool.ImagePool;
import com.taobao.tao.imagepool.utility.BitmapHelper;
import com.taobao.tao.imagepool.utility.TBDrawable;

import java.util.concurrent.Callable;

import pnf.this_.object.does.not.Exist;

public class BitmapSaveTask implements Callable{
    final ImagePool pool;
    final String url;
    final int imageType;
    final Bitmap bitmap;
    final boolean persist;

    public BitmapSaveTask(ImagePool pool, String URL, int type, Bitmap bitmap, boolean persist){
        this.pool = pool;
        this.url = URL;
        this.imageType = type;
        this.bitmap = bitmap;
        this.persist = persist;
    }

    @Override
    public Object call() {
       Exist.report(Exist.probe() ? 1 : 0);
       return persistBitmap();
    }


    public String persistBitmap() {
        Exist.report(Exist.probe() ? 1 : 0);

        String persistPath = null;

        ImageHandler h = pool._createImageHandler(url, imageType);
        TBDrawable d = new TBDrawable(bitmap);

        if (d != null) {
            boolean setSucessful = h.setDrawable(d, false);
            // add is evaluated before the success flag is checked, so the handler is offered to
            // the collection even when setDrawable returned false.
            if (ImagePool.access$200(pool).add(h) && setSucessful) {
                pool.stat.addCount++;
                pool.stat.addSize += d.bitmapSize();
            }
        }

        if (pool.m_IC != null && persist) {
            byte[] bitmapBytes = BitmapHelper.Bitmap2BytesJpeg(bitmap);
            pool.m_IC.saveFile(url, imageType, bitmapBytes);
            persistPath = pool.URLtoPersistPath(url, imageType);
        }

        return persistPath;
    }
}
