/*
 * Holds loading options read through getters and filled only by its Builder, which writes the
 * private fields directly. Unset sizes and resource ids are 0, and unset scale types are null.
 * build returns the very instance the Builder has been filling, not a copy.
 */
package com.taobao.android.detail.protocol.adapter.helper;

import android.widget.ImageView;

/**
 * How a description picture is loaded: the pictures shown while loading and on failure, the
 * scale types for each, and an optional target size (0: the view's own).
 */
public class ImageLoadingOptions {

    private int width;
    private int height;
    /**
     * 0 when unset. Android never assigns 0 to a resource.
     */
    private int placeholderResId;
    private int failureResId;
    /**
     * null when unset, like the other two scale types.
     */
    private ImageView.ScaleType placeholderScaleType;
    private ImageView.ScaleType failureScaleType;
    private ImageView.ScaleType scaleType;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getFailureResId() {
        return failureResId;
    }

    public ImageView.ScaleType getPlaceholderScaleType() {
        return placeholderScaleType;
    }

    public ImageView.ScaleType getFailureScaleType() {
        return failureScaleType;
    }

    /** The scale type of the loaded picture. */
    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public static class Builder {

        /**
         * Created with the Builder. Setter calls made after build still change the object already
         * handed out, and repeated build calls return the same object.
         */
        private final ImageLoadingOptions options = new ImageLoadingOptions();

        public Builder setWidth(int width) {
            options.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            options.height = height;
            return this;
        }

        public Builder setPlaceholderImage(int resId) {
            options.placeholderResId = resId;
            return this;
        }

        public Builder setFailureImage(int resId) {
            options.failureResId = resId;
            return this;
        }

        public Builder setPlaceholderScaleType(ImageView.ScaleType scaleType) {
            options.placeholderScaleType = scaleType;
            return this;
        }

        public Builder setFailureScaleType(ImageView.ScaleType scaleType) {
            options.failureScaleType = scaleType;
            return this;
        }

        /**
         * This fills the field that getScaleType returns.
         */
        public Builder setActualScaleType(ImageView.ScaleType scaleType) {
            options.scaleType = scaleType;
            return this;
        }

        /**
         * build does no checks: a Builder with nothing set yields all zeros and nulls.
         */
        public ImageLoadingOptions build() {
            return options;
        }
    }
}
