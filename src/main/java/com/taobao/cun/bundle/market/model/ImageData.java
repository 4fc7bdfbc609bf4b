/*
 * Holds an image as a drawable or resource id, plus background color and scale type.
 */
package com.taobao.cun.bundle.market.model;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageData {
    public Drawable drawable;
    public int resId;
    public int backgroundColor;
    public ImageView.ScaleType scaleType;
}
