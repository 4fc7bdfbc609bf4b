/*
 * Builds the shared part of an image load: the constructor creates an ImageRequest from the URL
 * with the global Phenix cache-key inspector and request options. The setters record placeholder
 * and error images or mark the request cache-only. Each image slot takes either a resource id or a
 * Drawable, and the setters throw once the other form is set. A screen size read once from the
 * display metrics is kept for all instances.
 */
package com.taobao.phenix.intf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.taobao.phenix.request.ImageRequest;

public abstract class AbsPhenixCreator {
    /**
     * Shared by all instances; it is filled on the first getScreenSize call and then returned
     * unchanged, so a later change in display size is not picked up.
     */
    private static int[] screenSize = null;

    protected Drawable placeholderDrawable;
    protected Drawable errorDrawable;
    protected final ImageRequest request;

    protected int placeholderResId;
    protected int errorResId;

    protected AbsPhenixCreator(String url) {
        // The request exists from construction on, so subclass constructors and every setter can
        // configure it; Phenix.instance() must be ready before any creator is built.
        request = new ImageRequest(url, Phenix.instance().getCacheKeyInspector(), Phenix.instance().getRequestOptions());
    }

    public String getUrl() {
        return request.getImageUriInfo().getUrl();
    }

    public AbsPhenixCreator setPlaceholderResId(int placeHolderResId) {
        // Zero is rejected because a zero resource id is what the drawable setter reads as "not
        // set".
        if (placeHolderResId == 0) {
            throw new IllegalArgumentException("Placeholder image resource invalid.");
        }
        if (placeholderDrawable != null) {
            throw new IllegalStateException("Placeholder image already set.");
        }
        this.placeholderResId = placeHolderResId;
        return this;
    }

    public AbsPhenixCreator setPlaceholderDrawable(Drawable placeHolderDrawable) {
        // Only a nonzero resource id blocks this, so a null drawable is accepted here.
        if (placeholderResId != 0) {
            throw new IllegalStateException("Placeholder image already set.");
        }
        this.placeholderDrawable = placeHolderDrawable;
        return this;
    }

    public AbsPhenixCreator setErrorResId(int errorResId) {
        if (errorResId == 0) {
            throw new IllegalArgumentException("Error image resource invalid.");
        }
        if (errorDrawable != null) {
            throw new IllegalStateException("Error image already set.");
        }
        this.errorResId = errorResId;
        return this;
    }

    public AbsPhenixCreator setErrorDrawable(Drawable errorDrawable) {
        if (errorDrawable == null) {
            throw new IllegalArgumentException("Error image may not be null.");
        }
        if (errorResId != 0) {
            throw new IllegalStateException("Error image already set.");
        }
        this.errorDrawable = errorDrawable;
        return this;
    }

    public AbsPhenixCreator onlyFromCache() {
        request.setOnlyFromCache(true);
        return this;
    }

    public static int[] getScreenSize(Context context) {
        // Filled lazily on first use; any Context works because only its display metrics are read.
        if (screenSize == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenSize = new int[] {metrics.widthPixels, metrics.heightPixels};
        }
        return screenSize;
    }
}
