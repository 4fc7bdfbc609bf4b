/*
 * Plays an AnimatedImage by compositing its frames into one full-size bitmap. Each draw applies
 * the previous frame's disposal, renders the current frame into a scratch bitmap, copies it at the
 * frame's offset onto the composite, and paints the composite. It then schedules a weakly held
 * task for after that frame's delay. That task calls advanceFrame, which wraps the index, counts
 * loops, clears the composite at each new loop and invalidates so draw runs again.
 */
package com.taobao.phenix.animate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;

import com.taobao.phenix.cache.memory.ChainBitmapDrawable;
import com.taobao.phenix.common.UnitedLog;

import java.lang.ref.WeakReference;

/**
 * 用于显示动画图片的响应对象
 */
public class AnimatedImageDrawable extends ChainBitmapDrawable {
    private static final String TAG = "AnimatedImage";
    private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Runnable nextFrameTask = new WeakNextFrameTask(this);

    private AnimatedImage image;
    private final int width;
    private final int height;
    private int[] frameDurations;
    private int totalLoops;
    private NewBitmapFactory bitmapFactory;
    private AnimatedLoopListener loopListener;
    private int loopCount;
    //next frame index
    private int frameIndex;
    private boolean playing;

    /**
     * The frame drawn last, kept so the next draw can apply its disposal before compositing the
     * following frame; it is null at the start of each loop.
     */
    private AnimatedDrawableFrameInfo lastFrameInfo;
    private Paint clearPaint;
    private Bitmap renderBitmap;
    private Bitmap tempBitmap;
    private Canvas renderCanvas;

    public AnimatedImageDrawable(String key, String url, int width, int height,
                                 AnimatedImage image, NewBitmapFactory newBitmapFactory) {
        super(key, url, width, height);
        this.image = image;
        // Size comes from the image itself, not from the width and height arguments, which only go
        // to the superclass.
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.frameDurations = image.getFrameDurations();
        normalizeDurations(frameDurations);
        this.totalLoops = image.getLoopCount();
        this.bitmapFactory = newBitmapFactory;
        this.playing = true;

        prepareRenderTarget(this.width, this.height);
        prepareTempBitmap(this.width, this.height);
    }

    /**
     * Rewrites delays below 11 ms to 100 ms in place, e.g. [0, 50, 10] becomes [100, 50, 100].
     */
    private void normalizeDurations(int[] frameDurations) {
        // If too fast animation
        for (int i = 0; i < frameDurations.length; i++) {
            if (frameDurations[i] < 11) {
                frameDurations[i] = 100;
            }
        }
    }

    private boolean hasMultipleFrames() {
        return frameDurations != null && frameDurations.length > 1;
    }

    private void ensureClearPaint() {
        if (clearPaint == null) {
            clearPaint = new Paint();
            clearPaint.setColor(Color.TRANSPARENT);
            clearPaint.setStyle(Paint.Style.FILL);
            // SRC mode makes the transparent fill replace pixels instead of blending over them,
            // which is what erases a region.
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
    }

    /**
     * Creates the composite once, then applies the last frame's disposal: background clears only
     * that frame's rectangle, previous clears the whole composite, and do-not leaves it for the
     * next frame to draw over.
     */
    private void prepareRenderTarget(int width, int height) {
        if (renderCanvas == null) {
            try {
                renderBitmap = Bitmap
                        .createBitmap(width, height, Bitmap.Config.ARGB_8888);
                renderCanvas = new Canvas(renderBitmap);
            } catch (Throwable throwable) {
                UnitedLog.d(TAG, "create rendering bitmap error=" + throwable);
            }
        }
        if (renderCanvas != null && lastFrameInfo != null)  {
            switch (lastFrameInfo.disposalMethod) {
                case DISPOSE_TO_BACKGROUND:
                    ensureClearPaint();
                    renderCanvas.drawRect(
                            lastFrameInfo.xOffset,
                            lastFrameInfo.yOffset,
                            lastFrameInfo.xOffset + lastFrameInfo.width,
                            lastFrameInfo.yOffset + lastFrameInfo.height,
                            clearPaint);
                    break;
                case DISPOSE_TO_PREVIOUS:
                    renderCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);
                    break;
                case DISPOSE_DO_NOT:
                default:
                    break;
            }
        }
    }

    /**
     * The first call allocates the scratch bitmap, preferring the supplied factory; later calls
     * erase it to transparent so the previous frame's pixels do not show through the new one.
     */
    private void prepareTempBitmap(int width, int height) {
        if (tempBitmap == null) {
            if (bitmapFactory != null) {
                tempBitmap = bitmapFactory.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } else {
                try {
                    tempBitmap = Bitmap
                            .createBitmap(width, height, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    UnitedLog.d(TAG, "create temp render bitmap OOM");
                }
            }
        } else {
            tempBitmap.eraseColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            AnimatedImageFrame nextFrame = image.getFrame(frameIndex);
            prepareRenderTarget(width, height);
            prepareTempBitmap(width, height);
            // nothing to render into, or the loop listener stops the first loop: no further frames are scheduled
            if (renderBitmap == null || tempBitmap == null
                    || frameIndex == 0 && loopCount == 0 && loopListener != null
                    && !loopListener.onLoop(loopCount, totalLoops)) {
                // Returning here also skips the scheduling below, so no further frame is queued
                // until draw runs again.
                return;
            }
            // The frame renders at its own size into the top-left of the scratch bitmap; the
            // translate below places it at its offset inside the composite.
            nextFrame.renderFrame(nextFrame.getWidth(), nextFrame.getHeight(), tempBitmap);
            renderCanvas.save();
            renderCanvas.translate(nextFrame.getXOffset(), nextFrame.getYOffset());
            // paint carries the alpha and color filter, so they apply as each frame is copied into
            // the composite, while the composite is drawn to the canvas with no paint.
            renderCanvas.drawBitmap(tempBitmap, 0, 0, paint);
            renderCanvas.restore();
            canvas.drawBitmap(renderBitmap, 0, 0, null);
            lastFrameInfo = nextFrame.getFrameInfo();
        } catch (Throwable throwable) {
            UnitedLog.d(TAG, "frame render error: %s", throwable);
        }
        if (playing && hasMultipleFrames()) {
            unscheduleSelf(nextFrameTask);
            // The delay is the current frame's duration, e.g. an 80 ms frame advances about 80 ms
            // after it is drawn; cancelling first keeps repeated draws from queueing more than one
            // advance.
            scheduleSelf(nextFrameTask, SystemClock.uptimeMillis() + frameDurations[frameIndex]);
        }
    }

    void advanceFrame() {
        // With 3 frames, index 2 becomes 0 and loopCount rises by 1.
        frameIndex = (frameIndex + 1) % frameDurations.length;
        this.loopCount += frameIndex == 0 ? 1 : 0;
        // A totalLoops of 0 never stops. With totalLoops 2, the second wrap sets loopCount to 2
        // and stops playback, and the invalidate that follows draws the first frame without
        // scheduling another.
        if (totalLoops != 0 && this.loopCount >= totalLoops) {
            playing = false;
        }
        if (frameIndex == 0) {
            // at the start of a new loop the loop listener may stop the playback
            if (loopListener != null && !loopListener.onLoop(this.loopCount, totalLoops)) {
                return;
            }
            lastFrameInfo = null;
            if (renderCanvas != null) {
                renderCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);
            }
        }
        invalidateSelf();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = visible != isVisible();

        // Only a real visibility change touches the timer: showing queues an advance 10 ms later,
        // and hiding cancels any pending one.
        if (changed) {
            if (visible) {
                scheduleSelf(nextFrameTask, SystemClock.uptimeMillis() + 10);
            } else {
                unscheduleSelf(nextFrameTask);
            }
            UnitedLog.i(TAG, "animated image visibility changed: %B", visible);
        }
        return super.setVisible(visible, restart);
    }

    @Override
    public void setAlpha(final int i) {
        paint.setAlpha(i);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /**
     * Holds the drawable weakly so a queued task does not keep it alive; if it has been collected,
     * run does nothing.
     */
    static class WeakNextFrameTask implements Runnable {
        private WeakReference<AnimatedImageDrawable> drawableRef;
        public WeakNextFrameTask(AnimatedImageDrawable drawable) {
            drawableRef = new WeakReference<>(drawable);
        }

        @Override
        public void run() {
            AnimatedImageDrawable d = drawableRef.get();
            if (d != null) {
                d.advanceFrame();
            }
        }
    }
}
