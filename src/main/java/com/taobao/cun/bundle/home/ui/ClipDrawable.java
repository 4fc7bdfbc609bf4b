/*
 * Draws the part of one bitmap chosen by a source rectangle into a destination rectangle, using
 * one paint that carries alpha and the color filter. setClipRects copies both rectangles, so
 * callers may reuse their own, and the destination size becomes the intrinsic size.
 */
package com.taobao.cun.bundle.home.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ClipDrawable extends Drawable {
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    private Paint paint;
    private Bitmap bitmap;

    public ClipDrawable(Bitmap drawable) {
        this.bitmap = drawable;
        paint = new Paint();
    }

    public ClipDrawable setClipRects(Rect src, Rect dst) {
        srcRect.set(src);
        dstRect.set(dst);
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
    }

    @Override
    public int getOpacity() {
        // Returns 0, the value of PixelFormat.UNKNOWN, rather than a transparent, translucent or
        // opaque format.
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getIntrinsicWidth() {
        // Zero until setClipRects runs, because dstRect starts empty.
        return dstRect.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return dstRect.height();
    }
}
