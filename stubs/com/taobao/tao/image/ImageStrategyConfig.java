// Stand-in for the image library's URL strategy settings: the module name, business id, sharpen
// flag and final size limits that decide which sized copy of an image a view asks for.
package com.taobao.tao.image;

public class ImageStrategyConfig {

    private final String name;
    private final int bizId;
    private final boolean sharpen;
    private final int finalWidth;
    private final int finalHeight;

    private ImageStrategyConfig(Builder b) {
        name = b.name;
        bizId = b.bizId;
        sharpen = b.sharpen;
        finalWidth = b.finalWidth;
        finalHeight = b.finalHeight;
    }

    public static Builder newBuilderWithName(String name, int bizId) {
        return new Builder(name, bizId);
    }

    public String getName() {
        return name;
    }

    public int getBizId() {
        return bizId;
    }

    public boolean isSharpen() {
        return sharpen;
    }

    /** Width the image is asked for; 0 means the view's. */
    public int getFinalWidth() {
        return finalWidth;
    }

    /** Height the image is asked for; 0 means the view's. */
    public int getFinalHeight() {
        return finalHeight;
    }

    @Override
    public String toString() {
        return name + ":" + bizId + (sharpen ? ":sharpen" : "") + ":" + finalWidth + "x" + finalHeight;
    }

    public static class Builder {
        private final String name;
        private final int bizId;
        private boolean sharpen;
        private int finalWidth = -1;
        private int finalHeight = -1;

        Builder(String name, int bizId) {
            this.name = name;
            this.bizId = bizId;
        }

        public Builder enableSharpen(boolean sharpen) {
            this.sharpen = sharpen;
            return this;
        }

        public Builder setFinalWidth(int w) {
            finalWidth = w;
            return this;
        }

        public Builder setFinalHeight(int h) {
            finalHeight = h;
            return this;
        }

        public ImageStrategyConfig build() {
            return new ImageStrategyConfig(this);
        }
    }
}
