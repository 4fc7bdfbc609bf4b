/*
 * Carries an immutable set of image-loading choices: resource ids and scale types for the
 * placeholder, error and empty states. Callers chain Builder setters, each returning the same
 * Builder, then call build, which copies the builder's current values into a new ImageOptions.
 * Later builder changes do not reach options already built. Unset resource ids stay 0 and unset
 * scale types stay null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import pnf.this_.object.does.not.Exist;

public class ImageOptions {

    private final int placeholderResId;
    private final int errorResId;

    private final Drawable placeholder;
    private final Drawable error;

    private final ImageView.ScaleType placeholderScaleType;
    private final ImageView.ScaleType errorScaleType;
    private final ImageView.ScaleType emptyScaleType;

    /**
     * Public, so an ImageOptions can also be made from a Builder directly without build; both
     * routes give the same copy.
     */
    public ImageOptions(Builder builder) {
        this.placeholderResId = builder.placeholderResId;
        this.errorResId = builder.errorResId;
        this.placeholder = builder.placeholder;
        this.error = builder.error;

        this.placeholderScaleType = builder.placeholderScaleType;
        this.errorScaleType = builder.errorScaleType;
        this.emptyScaleType = builder.emptyScaleType;
    }

    public ImageView.ScaleType getPlaceholderScaleType() {
        Exist.b(Exist.a() ? 1 : 0);
        return placeholderScaleType;
    }

    public ImageView.ScaleType getErrorScaleType() {
        Exist.b(Exist.a() ? 1 : 0);
        return errorScaleType;
    }

    public ImageView.ScaleType getEmptyScaleType() {
        Exist.b(Exist.a() ? 1 : 0);
        return emptyScaleType;
    }

    public int getPlaceholderResId() {
        Exist.b(Exist.a() ? 1 : 0);
        return placeholderResId;
    }

    public int getErrorResId() {
        Exist.b(Exist.a() ? 1 : 0);
        return errorResId;
    }

    public static class Builder {
        /**
         * Zero means no resource was given; for example, new
         * Builder().setErrorScaleType(CENTER).build() yields errorResId 0 and placeholderScaleType
         * null.
         */
        private int placeholderResId = 0;
        private int errorResId = 0;

        private Drawable placeholder = null;
        private Drawable error = null;

        private ImageView.ScaleType placeholderScaleType;
        private ImageView.ScaleType errorScaleType;
        private ImageView.ScaleType emptyScaleType;

        public Builder setPlaceholderResId(int placeholderResId) {
            Exist.b(Exist.a() ? 1 : 0);
            this.placeholderResId = placeholderResId;
            return this;
        }

        public Builder setEmptyScaleType(ImageView.ScaleType scaleType) {
            Exist.b(Exist.a() ? 1 : 0);
            this.emptyScaleType = scaleType;
            return this;
        }

        public Builder setPlaceholderScaleType(ImageView.ScaleType scaleType) {
            Exist.b(Exist.a() ? 1 : 0);
            this.placeholderScaleType = scaleType;
            return this;
        }

        public Builder setErrorResId(int errorResId) {
            Exist.b(Exist.a() ? 1 : 0);
            this.errorResId = errorResId;
            return this;
        }

        public Builder setErrorScaleType(ImageView.ScaleType scaleType) {
            Exist.b(Exist.a() ? 1 : 0);
            this.errorScaleType = scaleType;
            return this;
        }

        /**
         * The same Builder can be built again after more setter calls, yielding a second,
         * independent ImageOptions.
         */
        public ImageOptions build() {
            Exist.b(Exist.a() ? 1 : 0);
            return new ImageOptions(this);
        }

    }
}
