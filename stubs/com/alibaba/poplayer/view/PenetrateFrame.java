// Stand-in for the pop-layer SDK's see-through frame (outside code, not available): a touch on a
// point where the frame's drawing is more transparent than the penetrate alpha goes through to
// the views under it.
package com.alibaba.poplayer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PenetrateFrame extends FrameLayout {
    private int penetrateAlpha = 255;
    private boolean destroyed;

    public PenetrateFrame(Context context) {
        super(context);
    }

    public PenetrateFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PenetrateFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPenetrateAlpha(int alpha) {
        this.penetrateAlpha = alpha;
    }

    public int getPenetrateAlpha() {
        return penetrateAlpha;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (destroyed) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && alphaAt((int) event.getX(), (int) event.getY()) < penetrateAlpha) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    private int alphaAt(int x, int y) {
        if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            return 0;
        }
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pixel);
        canvas.translate(-x, -y);
        draw(canvas);
        int alpha = pixel.getPixel(0, 0) >>> 24;
        pixel.recycle();
        return alpha;
    }
}
