/*
 * Holds settings for a styled background: a solid color, top and bottom gradient colors, a border
 * width, color and corner radius, and four state colors. Each state color setter switches on the
 * selector flag. Each gradient end setter switches on the gradient flag, and setBackgroundColor
 * switches on the background flag. A flag once set stays set. createColorStateList maps the state
 * colors to Android view states.
 */
package com.tmall.stylekit.drawable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class CustomNewLevelDrawable {
    public final int defaultColor = Color.parseColor("#000000");
    private GradientDrawable mGradientDrawable;

    /**
     * Colors default to 0, which is fully transparent.
     */
    public int backgroundColor = 0;

    public float borderWidth;

    // 上下渐变
    public int topBackgroundColor = 0;
    public int bottomBackgroundColor = 0;

    private boolean isGradient = false;

    private boolean isBackground = false;

    public int normalColor = 0;
    public int highlightedColor = 0;
    public int selectedColor = 0;
    public int unEnableColor = 0;


    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // The first state color given turns isSelector on, and later calls only store the color.
        if (!isSelector) {
            isSelector = !isSelector;
        }
    }

    public void setHighlightedColor(int highlightedColor) {
        this.highlightedColor = highlightedColor;
        if (!isSelector) {
            isSelector = !isSelector;
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        if (!isSelector) {
            isSelector = !isSelector;
        }
    }

    public void setUnEnableColor(int unEnableColor) {
        this.unEnableColor = unEnableColor;
        if (!isSelector) {
            isSelector = !isSelector;
        }
    }


    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        if (!isBackground) {
            isBackground = !isBackground;
        }
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setTopBackgroundColor(int topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
        if (!isGradient) {
            isGradient = !isGradient;
        }
    }

    public void setBottomBackgroundColor(int bottomBackgroundColor) {
        this.bottomBackgroundColor = bottomBackgroundColor;
        if (!isGradient) {
            isGradient = !isGradient;
        }
    }

    /**
     * isSelector is declared after the setters that use it, which Java allows for instance fields
     * read in methods.
     */
    private boolean isSelector = false;

    public int borderColor;

    public float cornerRadius;


    public Drawable getLevelNewGradientDrawable(){
        Drawable drawable = null;
        if (isNewLevel()) {
            drawable = null;
        } else {
            drawable = null;
        }
        return drawable;
    }

    private ColorStateList createColorStateList() {
        // Colors pair with states by index. Pressed and focused both use highlightedColor,
        // selected uses selectedColor, window-focused uses unEnableColor and enabled uses
        // normalColor.
        int[] colors = new int[] {highlightedColor, highlightedColor, selectedColor, unEnableColor, normalColor};

        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_selected};
        states[3] = new int[]{android.R.attr.state_window_focused};
        states[4] = new int[]{android.R.attr.state_enabled};


        // ColorStateList picks the first state spec that matches the view's current states, so a
        // pressed view gets highlightedColor even while it is enabled.
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    private boolean isNewLevel() {
        return false;
    }
}
