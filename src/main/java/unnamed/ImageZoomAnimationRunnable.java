/*
 * Animates a zoom on an ImageViewTouch. Each run moves the scale linearly from startScale at
 * scaleRate per millisecond about the point (focusX, focusY). The runnable then reposts itself to
 * the view until duration milliseconds have passed since startTime.
 */
package unnamed;

import com.taobao.tao.sku.widget.multitouch.ImageViewTouch;

import pnf.this_.object.does.not.Exist;

public class ImageZoomAnimationRunnable implements Runnable {
    final ImageViewTouch imageView;
    final float duration;
    final long startTime;
    final float startScale;
    final float scaleRate;
    final float focusX;
    final float focusY;

    public ImageZoomAnimationRunnable(ImageViewTouch imageView, float duration, long startTime, float startScale, float scaleRate, float focusX, float focusY) {
        this.imageView = imageView;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleRate = scaleRate;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override // java.lang.Runnable
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        long now = System.currentTimeMillis();
        // Elapsed time is clamped to duration, so the last step lands exactly on startScale +
        // scaleRate * duration. Example: with startScale 1, scaleRate 0.005 and duration 200, the
        // scale is 1.5 at 100 ms, and at 250 ms the time is clamped to 200, giving 2.0.
        float currentMs = Math.min(this.duration, now - this.startTime);
        float targetScale = this.startScale + (this.scaleRate * currentMs);
        this.imageView.zoomToPoint(targetScale, this.focusX, this.focusY);
        // Reposting stops once the clamped time reaches duration, which makes that zoomToPoint the
        // final one.
        if (currentMs < this.duration) {
            this.imageView.post(this);
        }
    }
}
