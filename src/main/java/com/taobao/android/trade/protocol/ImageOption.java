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

    public ImageOption(ImageOptionBuilder builder) {
        this.flags = builder.flags;
        this.defaultResId = builder.defaultResId;
        this.errorResId = builder.errorResId;
        this.bizId = builder.bizId;
        this.mode = builder.mode;
        this.packageId = builder.packageId;
        this.circleCrop = builder.circleCrop;
    }

    public static class ImageOptionBuilder {

        private int flags;
        private int defaultResId;
        private int errorResId;
        private int bizId;
        private int mode;
        private int packageId = -1;
        private boolean circleCrop;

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

        public ImageOption build() {
            return new ImageOption(this);
        }
    }
}
