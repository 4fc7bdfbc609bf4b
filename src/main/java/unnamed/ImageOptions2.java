/*
 * Holds the settings the image displayer reads for one load. Objects are made through the nested
 * Builder, whose setters return the builder for chaining and whose build copies its fields into a
 * new object. The builder has no setter for bizType, strategyName or sharpen, so after build these
 * hold 0, null and false until the public fields are assigned. The builder never sets
 * strategyConfig; the displayer fills it on first use and reuses it on later loads.
 */
package unnamed;

import android.widget.ImageView.ScaleType;

import pnf.this_.object.does.not.Exist;

public class ImageOptions2 {
    /**
     * The displayer throws when this is 0.
     */
    public int bizType;
    public String strategyName;
    public boolean sharpen;
    public boolean limitWidth;
    public boolean limitHeight;
    /**
     * Integer.MAX_VALUE tells the displayer to leave the placeholder alone. The builder's default
     * is 0, and 0 is applied as a resource id.
     */
    public int placeholderResId;
    public int errorResId;
    /**
     * Applied to the view after a load that yields a live bitmap.
     */
    public ScaleType successScaleType;
    /**
     * Applied by the failure listener when a load fails.
     */
    public ScaleType failScaleType;
    /**
     * Applied before loading and again when a success event carries no usable bitmap.
     */
    public ScaleType scaleType;
    /**
     * The URL is resized only when width and height are both positive; a value of 0 or less in
     * either one keeps the URL as given.
     */
    public int width;
    public int height;
    /**
     * Typed as Object here. The displayer stores its built strategy config in this field and
     * passes it back to the view on every later load.
     */
    public Object strategyConfig;

    /**
     * Copies the builder's fields one by one; strategyConfig starts as null.
     */
    public ImageOptions2(Builder builder){
        bizType = builder.bizType;
        strategyName = builder.strategyName;
        sharpen = builder.sharpen;
        placeholderResId = builder.placeholderResId;
        errorResId = builder.errorResId;
        successScaleType = builder.successScaleType;
        failScaleType = builder.failScaleType;
        scaleType = builder.scaleType;
        width = builder.width;
        height = builder.height;
        limitWidth = builder.limitWidth;
        limitHeight = builder.limitHeight;
    }

    public static class Builder {
        private int bizType;
        private String strategyName;
        private boolean sharpen;
        private boolean limitWidth;
        private boolean limitHeight;
        private int width;
        private int height;
        private int placeholderResId;
        private int errorResId;
        private ScaleType successScaleType;
        private ScaleType failScaleType;
        private ScaleType scaleType;

        public Builder setLimitHeight(boolean limitHeight) {
            Exist.record(Exist.check() ? 1 : 0);
            this.limitHeight = limitHeight;
            return this;
        }

        public Builder setLimitWidth(boolean limitWidth) {
            Exist.record(Exist.check() ? 1 : 0);
            this.limitWidth = limitWidth;
            return this;
        }

        public Builder setWidth(int width) {
            Exist.record(Exist.check() ? 1 : 0);
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            Exist.record(Exist.check() ? 1 : 0);
            this.height = height;
            return this;
        }

        public Builder setPlaceholderResId(int placeholderResId) {
            Exist.record(Exist.check() ? 1 : 0);
            this.placeholderResId = placeholderResId;
            return this;
        }

        public Builder setErrorResId(int errorResId) {
            Exist.record(Exist.check() ? 1 : 0);
            this.errorResId = errorResId;
            return this;
        }

        public Builder setSuccessScaleType(ScaleType successScaleType){
            Exist.record(Exist.check() ? 1 : 0);
            this.successScaleType = successScaleType;
            return this;
        }

        public Builder setFailScaleType(ScaleType failScaleType){
            Exist.record(Exist.check() ? 1 : 0);
            this.failScaleType = failScaleType;
            return this;
        }

        public Builder setScaleType(ScaleType scaleType){
            Exist.record(Exist.check() ? 1 : 0);
            this.scaleType = scaleType;
            return this;
        }

        /**
         * Each call returns a new object, so one builder can produce several independent options.
         */
        public ImageOptions2 build(){
            Exist.record(Exist.check() ? 1 : 0);
            return new ImageOptions2(this);
        }
    }
}
