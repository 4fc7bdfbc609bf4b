/*
 * Wraps one decoded GIF frame whose size, offset, disposal code and pixels all come from native
 * calls. GifImage.getGifFrame sets the index right after creating it. getFrameInfo combines that
 * index with fresh native values into the info AnimatedImageDrawable uses to dispose this frame's
 * area before drawing the next one.
 */
package com.taobao.phenix.animate;

import android.graphics.Bitmap;

public class GifFrame implements AnimatedImageFrame {
    private int frameIndex;

    public void setFrameIndex(int index) {
        frameIndex = index;
    }

    /**
     * Maps GIF disposal codes: 2 clears to background, 3 restores previous, and 0, 1 or any
     * unknown code leave the frame in place.
     */
    private static AnimatedDrawableFrameInfo.DisposalMethod toDisposalMethod(int disposalMode) {
        if (disposalMode == 0) {
            return AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_DO_NOT;
        } else if (disposalMode == 1) {
            return AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_DO_NOT;
        } else if (disposalMode == 2) {
            return AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_BACKGROUND;
        } else if (disposalMode == 3) {
            return AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_PREVIOUS;
        } else {
            return AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_DO_NOT;
        }
    }

    /**
     * Releases the native frame data when this object is collected.
     */
    @Override
    protected void finalize() {
        nativeFinalize();
    }

    @Override
    public void renderFrame(int width, int height, Bitmap bitmap) {
        nativeRenderFrame(width, height, bitmap);
    }

    @Override
    public int getWidth() {
        return nativeGetWidth();
    }

    @Override
    public int getHeight() {
        return nativeGetHeight();
    }

    @Override
    public int getXOffset() {
        return nativeGetXOffset();
    }

    @Override
    public int getYOffset() {
        return nativeGetYOffset();
    }

    public int getDisposalMode() {
        return nativeGetDisposalMode();
    }

    /**
     * Builds a new info object on each call, querying the native size, offset and disposal code
     * again each time.
     */
    @Override
    public AnimatedDrawableFrameInfo getFrameInfo() {
        return new AnimatedDrawableFrameInfo(frameIndex,
                getXOffset(),
                getYOffset(),
                getWidth(),
                getHeight(),
                true,
                toDisposalMethod(getDisposalMode()));
    }

    private native void nativeFinalize();

    private native int nativeGetWidth();

    private native int nativeGetHeight();

    private native int nativeGetXOffset();

    private native int nativeGetYOffset();

    private native int nativeGetDisposalMode();

    private native void nativeRenderFrame(int width, int height, Bitmap bitmap);
}
