/*
 * Holds a decode result, which is either a static Bitmap or an AnimatedImage, together with the
 * EncodedImage it came from and optional bounds. The kind is fixed at construction by whether a
 * bitmap was passed. release frees the encoded data and disposes the animation, and it does not
 * touch the bitmap.
 */
package com.taobao.phenix.entity;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.pnf.dex2jar3;
import com.taobao.phenix.animate.AnimatedImage;
import com.taobao.rxm.common.Releasable;

public class DecodedImage implements Releasable {
    private final int type;
    private EncodedImage encodedImage;
    private final Bitmap bitmap;
    private final Rect bounds;
    private final AnimatedImage animatedImage;

    public DecodedImage(EncodedImage encodedImage, Bitmap bitmap) {
        this(encodedImage, bitmap, null, null);
    }

    public DecodedImage(EncodedImage encodedImage, Bitmap bitmap, AnimatedImage animatedImage,
                        Rect bounds) {
        // The type is 1 when a bitmap is given and 2 otherwise. For example, a null bitmap with a
        // null animation is type 2, so isBitmap is false and hasImage is false.
        this.type = bitmap != null ? 1 : 2;
        this.encodedImage = encodedImage;
        this.bitmap = bitmap;
        this.animatedImage = animatedImage;
        this.bounds = bounds;
    }

    public boolean isEncodedEmpty() {
        // Encoded data also counts as empty when it is present but marked invalid.
        return encodedImage == null || !encodedImage.valid;
    }

    public EncodedImage getEncodedImage() {
        return encodedImage;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Rect getBounds() {
        return bounds;
    }

    public AnimatedImage getAnimatedImage() {
        return animatedImage;
    }

    public boolean isBitmap() {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        return type == 1;
    }

    public boolean hasImage() {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        // The check requires the object that matches the type, so a type-2 image reports an image
        // only when an AnimatedImage is held.
        return (type == 1 && bitmap != null) || (type == 2 && animatedImage != null);
    }

    @Override
    public void release() {
        if (encodedImage != null) {
            encodedImage.release();
        }
        if (animatedImage != null) {
            animatedImage.dispose();
        }
    }
}
