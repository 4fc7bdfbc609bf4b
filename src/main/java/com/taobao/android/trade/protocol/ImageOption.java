package com.taobao.android.trade.protocol;

/**
 * How an {@link ImageManager} shows one image: placeholder and error images, size, crop and the
 * caller's tags (flags, business id, mode, package id). autoWidth or autoHeight asks the loader to
 * size that side of the view from the image.
 */
public class ImageOption {

    public int flags;
    public int defaultResId;
    public int errorResId;
    public int placeholderId;
    public int bizId;
    public int mode;
    public int packageId = -1;
    public boolean circleCrop;
    public int width;
    public int height;
    public boolean autoWidth;
    public boolean autoHeight;
    public android.widget.ImageView.ScaleType successScaleType;
    public android.widget.ImageView.ScaleType failureScaleType;
    /** the scale type while the image loads (and when what loaded can't be shown) */
    public android.widget.ImageView.ScaleType scaleType;
    /** the image strategy's name and sharpening; with bizId, the loader builds strategyConfig from them */
    public String strategyName;
    public boolean sharpen;
    /** the strategy config built for this option, kept once built */
    public com.taobao.tao.image.ImageStrategyConfig strategyConfig;

    public ImageOption(ImageOptionBuilder builder) {
        this.flags = builder.flags;
        this.defaultResId = builder.defaultResId;
        this.errorResId = builder.errorResId;
        this.placeholderId = builder.placeholderId;
        this.bizId = builder.bizId;
        this.mode = builder.mode;
        this.packageId = builder.packageId;
        this.circleCrop = builder.circleCrop;
        this.width = builder.width;
        this.height = builder.height;
        this.successScaleType = builder.successScaleType;
        this.failureScaleType = builder.failureScaleType;
        this.scaleType = builder.scaleType;
    }

    public static class ImageOptionBuilder {

        private int flags;
        private int defaultResId;
        private int errorResId;
        private int placeholderId;
        private int bizId;
        private int mode;
        private int packageId = -1;
        private boolean circleCrop;
        private android.widget.ImageView.ScaleType successScaleType;
        private android.widget.ImageView.ScaleType failureScaleType;
        private android.widget.ImageView.ScaleType scaleType;
        private int width;
        private int height;

        public ImageOptionBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public ImageOptionBuilder setDefaultResId(int defaultResId) {
            this.defaultResId = defaultResId;
            return this;
        }

        public ImageOptionBuilder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public ImageOptionBuilder setBizId(int bizId) {
            this.bizId = bizId;
            return this;
        }

        public ImageOptionBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public ImageOptionBuilder setPackageId(int packageId) {
            this.packageId = packageId;
            return this;
        }

        public ImageOptionBuilder setCircleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        /** the size the image is asked for (the loader sizes the address when both are set) */
        public ImageOptionBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public ImageOptionBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        /** the image shown while loading */
        public ImageOptionBuilder setPlaceholderResId(int resId) {
            this.placeholderId = resId;
            return this;
        }

        /** the image shown when loading fails (the error image) */
        public ImageOptionBuilder setFailurePlaceholder(int resId) {
            this.errorResId = resId;
            return this;
        }

        public ImageOptionBuilder setFailureScaleType(android.widget.ImageView.ScaleType scaleType) {
            this.failureScaleType = scaleType;
            return this;
        }

        public ImageOptionBuilder setSuccessScaleType(android.widget.ImageView.ScaleType scaleType) {
            this.successScaleType = scaleType;
            return this;
        }

        public ImageOptionBuilder setScaleType(android.widget.ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public ImageOption build() {
            return new ImageOption(this);
        }
    }
}
