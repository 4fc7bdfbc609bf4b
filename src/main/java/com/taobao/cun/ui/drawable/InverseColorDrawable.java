/*
 * Draws a drawable's shape filled with one solid color. The source is drawn into an offscreen
 * layer and the color is composited over it with SRC_IN, so color shows only where the source has
 * pixels, weighted by their alpha. The constructor turns the source into a bitmap when it can;
 * otherwise it keeps the drawable and draws it live each time. The paint carries both the fill
 * color and the alpha from setAlpha.
 */
package com.taobao.cun.ui.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * create a new drawable using the given color intersect with the given drawable(bitmap),
 * it will keep the color and the shape of the given drawable(bitmap)
 */
public class InverseColorDrawable extends Drawable {
    private static final String TAG = InverseColorDrawable.class.getSimpleName();
    enum ImgType {
        BITMAP, DRAWABLE
    }

    private final Drawable drawable;
    private final Paint paint;
    private final Bitmap bitmap;

    private final ImgType imgType;
    /**
     * Intrinsic size, taken from the bitmap or, when toBitmap returned null, from the drawable. In
     * bitmap mode, drawing covers only this rectangle from the origin.
     */
    private final int width, height;

    public InverseColorDrawable(Drawable drawable, int color) {
        bitmap = toBitmap(drawable);

        if (bitmap != null) {
            this.drawable = null;
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            imgType = ImgType.BITMAP;
        } else {
            this.drawable = drawable;
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
            imgType = ImgType.DRAWABLE;
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }

    /**
     * Returns a BitmapDrawable's own bitmap. Any other drawable is rendered once into a new bitmap
     * of its intrinsic size, or yields null when either side is 0 or negative.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        //noinspection ConstantConditions
        final int width = drawable.getIntrinsicWidth();
        final int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }

        // Opaque sources use RGB_565; all others get ARGB_8888, whose alpha channel lets SRC_IN
        // keep the shape.
        final Bitmap bm = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bm);
        // Rendering changes the source drawable's bounds to match the bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bm;
    }

    @Override
    public void draw(Canvas canvas) {
        if (imgType == ImgType.BITMAP) {
            int saveCount = canvas.saveLayer(0, 0, width, height, paint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG | Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0, 0, width, height, paint);
            // Clearing the mode lets the next draw paint the bitmap normally before the SRC_IN
            // pass.
            paint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        } else {
            // In drawable mode the layer and the color fill follow the drawable's current bounds
            // rather than the intrinsic size.
            int saveCount = canvas.saveLayer(drawable.getBounds().left, drawable.getBounds().top, drawable.getBounds().right, drawable.getBounds().bottom, null, Canvas.ALL_SAVE_FLAG);
            drawable.draw(canvas);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawPaint(paint);
            paint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {}

    @Override
    public int getOpacity() {
        switch (paint.getAlpha()) {
            case 0: return PixelFormat.TRANSPARENT;
            default: return PixelFormat.TRANSLUCENT;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
