package com.tmall.stylekit.util;

import android.graphics.drawable.GradientDrawable;

/**
 * Makes the plain shapes that the style kit's selectors are built of.
 */
public class DrawableUtils {

    /** A rectangle in backgroundColor with a border of borderWidth pixels and rounded corners. */
    public static GradientDrawable createDrawable(int backgroundColor, int borderColor, int borderWidth, float cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setColor(backgroundColor);
        if (borderWidth > 0) {
            d.setStroke(borderWidth, borderColor);
        }
        if (cornerRadius > 0) {
            d.setCornerRadius(cornerRadius);
        }
        return d;
    }
}
