package com.taobao.cun.ui.util;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;

/**
 * Puts drawables on views: the image of an ImageView, otherwise the background.
 */
public class DrawableUtils {

    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    public static void setDrawable(View view, Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            setBackground(view, drawable);
        }
    }

    /**
     * Recolours the view's drawable (or background) in place; views without one are left alone.
     */
    public static void tint(View view, int color) {
        Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable()
                : view == null ? null : view.getBackground();
        if (drawable == null) {
            return;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        setDrawable(view, drawable);
    }

    public static void setTintColor(View view, int color) {
        tint(view, color);
    }
}
