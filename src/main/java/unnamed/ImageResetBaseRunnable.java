/*
 * Defers a call to setImageRotateBitmapResetBase on an ImageViewTouch. It carries the RotateBitmap
 * and the reset flag captured at construction, so the call can be posted and run later.
 */
package unnamed;

import com.taobao.tao.sku.widget.multitouch.ImageViewTouch;
import com.taobao.tao.sku.widget.multitouch.RotateBitmap;

import pnf.this_.object.does.not.Exist;

public class ImageResetBaseRunnable implements Runnable {
    final ImageViewTouch imageView;
    final RotateBitmap bitmap;
    final boolean resetBase;

    public ImageResetBaseRunnable(ImageViewTouch imageView, RotateBitmap bitmap, boolean resetBase) {
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.resetBase = resetBase;
    }

    @Override // java.lang.Runnable
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        // Uses the constructor's values unchanged, so running the runnable twice repeats the
        // identical call.
        this.imageView.setImageRotateBitmapResetBase(this.bitmap, this.resetBase);
    }
}
