package com.taobao.android.phenix.intf;

import android.graphics.drawable.Drawable;

/**
 * Holds the placeholder and error images shared by creators. A resource ID of 0 means "not set",
 * and the listeners test for that before using placeholderResId.
 */
public abstract class AbsPhenixCreator {
    protected final Phenix phenix;
    ITransformation transformation;

    protected int placeholderResId;
    protected int errorResId;

    protected Drawable placeholderDrawable;
    protected Drawable errorDrawable;


    protected AbsPhenixCreator(Phenix phenix) {
        this.phenix = phenix;
    }

    /**
     * An image resource to display while a resource is loading.
     *
     * @param placeholderImageResId A non-0 int resource ID of an image to display.
     */
    @SuppressWarnings("unused")
    public AbsPhenixCreator setPlaceholder(int placeholderImageResId) {
        // Zero is rejected because 0 is the value that means "no placeholder".
        if (placeholderImageResId == 0) {
            throw new IllegalArgumentException("Placeholder image resource invalid.");
        }
        // A slot takes either a resource ID or a drawable, never both.
        if (placeholderDrawable != null) {
            throw new IllegalStateException("Placeholder image already set.");
        }
        placeholderResId = placeholderImageResId;
        return this;
    }

    /**
     * An image to display when failed to load a resource.
     *
     * @param errorImageResId A non-0 int resource ID of an image to display when load fails.
     */
    @SuppressWarnings("unused")
    public AbsPhenixCreator setError(int errorImageResId) {
        // Zero is rejected for the same reason; 0 means "no error image".
        if (errorImageResId == 0) {
            throw new IllegalArgumentException("Error image resource invalid.");
        }
        if (errorDrawable != null) {
            throw new IllegalStateException("Error image already set.");
        }
        errorResId = errorImageResId;
        return this;
    }
}
