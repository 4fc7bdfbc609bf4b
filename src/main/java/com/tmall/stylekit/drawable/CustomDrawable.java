/*
 * Collects style settings for a view background and turns them into one Drawable in getTMDrawable.
 * Any background state color enables the background selector, and any border state color enables
 * the border selector. A top or bottom color enables the gradient. These flags are only ever
 * switched on. Border width, border color and corner radius are shared by all three kinds of
 * result.
 */
package com.tmall.stylekit.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class CustomDrawable {
    public View view;

    public float borderWidth;
    public int borderColor;

    public float cornerRadius;

    // 上下渐变
    private int topBackgroundColor;
    private int bottomBackgroundColor;

    private int backgroundColor;

    private boolean isGradient = false;

    /**
     * Either selector flag wins over the gradient flag, and the gradient wins over a plain fill,
     * whatever order the setters were called in.
     */
    private boolean isSelector = false;
    private boolean isBackground = false;
    private boolean isBorder = false;
    private boolean isBorderSelector = false;

    // 背景选择器:
    private int backgroundNormalColor;
    private int backgroundSelectedColor;
    private int backgroundPressedColor;
    private int backgroundUnEnableColor;

    private int borderNormalColor;
    private int borderSelectedColor;
    private int borderPressedColor;
    private int borderUnEnableColor;

    // 获取转换后的drawable
    public Drawable getTMDrawable(View view) {
        // Branch priority is selector when either selector flag is on, else gradient, else solid
        // fill. The view argument is used only by the solid fill branch.
        if (isSelector || isBorderSelector) {
            //创建颜色选择器
            CustomSelectorDrawable selectorDrawable = new CustomSelectorDrawable();
            selectorDrawable.setBackgroundColor(backgroundColor);
            // A zero state color counts as unset, so the normal state falls back to the plain
            // background color. For example, setBackgroundColor(0xFFFF0000) plus only a pressed
            // color gives a red normal state.
            selectorDrawable.setBackgroundNormalColor(backgroundNormalColor != 0 ? backgroundNormalColor : backgroundColor);
            selectorDrawable.setBackgroundSelectedColor(backgroundSelectedColor);
            selectorDrawable.setBackgroundPressedColor(backgroundPressedColor);
            selectorDrawable.setBackgroundUnEnableColor(backgroundUnEnableColor);
            // The selector takes an int width, so fractional widths are truncated, for example
            // 1.5f becomes 1.
            selectorDrawable.setBorderWidth((int) borderWidth);
            selectorDrawable.setBorderColor(borderColor);
            selectorDrawable.setBorderNormalColor(borderNormalColor != 0 ? borderNormalColor : borderColor);
            selectorDrawable.setBorderPressedColor(borderPressedColor);
            selectorDrawable.setBorderSelectedColor(borderSelectedColor);
            selectorDrawable.setBorderUnEnableColor(borderUnEnableColor);
            selectorDrawable.setCornerRadius(cornerRadius);

            return selectorDrawable.getDrawable();
        } else if (isGradient) {
            // 上下渐变
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                    topBackgroundColor,
                    bottomBackgroundColor,
            });
            // The gradient runs from the top color to the bottom color, with the same truncated
            // border width, border color and corner radius as the selector branch.
            gradientDrawable.setStroke((int) borderWidth, borderColor);
            gradientDrawable.setCornerRadius(cornerRadius);
            return gradientDrawable;
        } else {
            // 正常填充
            CustomColorDrawable colorDrawable = new CustomColorDrawable(view, backgroundColor);
            colorDrawable.setBorderColor(borderColor);
            colorDrawable.setScaledBorderWidth(borderWidth);
            colorDrawable.setCornerRadius(cornerRadius);
            return colorDrawable;
        }
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setBackgroundNormalColor(int backgroundNormalColor) {
        this.backgroundNormalColor = backgroundNormalColor;
        if (!isSelector) {
            // Inside the !isSelector check this simply sets the flag to true, so setting a color
            // again never turns it off.
            isSelector = !isSelector;
        }
    }

    public void setBackgroundPressedColor(int backgroundPressedColor) {
        this.backgroundPressedColor = backgroundPressedColor;
        if (!isSelector) {
            isSelector = !isSelector;
        }
    }

    public void setBackgroundSelectedColor(int backgroundSelectedColor) {
        this.backgroundSelectedColor = backgroundSelectedColor;
        if (!isSelector) {
            isSelector = !isSelector;
        }
    }

    public void setBackgroundUnEnableColor(int backgroundUnEnableColor) {
        this.backgroundUnEnableColor = backgroundUnEnableColor;
        if (!isSelector) {
            isSelector = !isSelector;
        }
    }

    public void setTopBackgroundColor(int topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
        // Setting either end color enables the gradient, and the other end keeps its default of 0.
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

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        if (!isBackground) {
            isBackground = !isBackground;
        }
    }

    public void setBorderNormalColor(int borderNormalColor) {
        this.borderNormalColor = borderNormalColor;
        // Border state colors enable the same selector branch as background state colors, because
        // getTMDrawable checks both flags together.
        if (!isBorderSelector) {
            isBorderSelector = !isBorderSelector;
        }
    }

    public void setBorderPressedColor(int borderPressedColor) {
        this.borderPressedColor = borderPressedColor;
        if (!isBorderSelector) {
            isBorderSelector = !isBorderSelector;
        }
    }

    public void setBorderSelectedColor(int borderSelectedColor) {
        this.borderSelectedColor = borderSelectedColor;
        if (!isBorderSelector) {
            isBorderSelector = !isBorderSelector;
        }
    }

    public void setBorderUnEnableColor(int borderUnEnableColor) {
        this.borderUnEnableColor = borderUnEnableColor;
        if (!isBorderSelector) {
            isBorderSelector = !isBorderSelector;
        }
    }
}
