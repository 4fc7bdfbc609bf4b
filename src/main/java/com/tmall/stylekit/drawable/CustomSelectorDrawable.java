/*
 * Builds a StateListDrawable from per-state background and border colors. Each state image comes
 * from DrawableUtils.createDrawable with the shared border width and corner radius. getDrawable
 * adds the disabled, selected, pressed and normal states in that order, filling missing state
 * colors from the base background or border color. setBackgroundNormalColor and
 * setBorderNormalColor also overwrite those base colors, so call order against setBackgroundColor
 * and setBorderColor decides which base wins.
 */
package com.tmall.stylekit.drawable;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.tmall.stylekit.util.DrawableUtils;
import com.tmall.stylekit.util.StateListConstact;

public class CustomSelectorDrawable {
    private GradientDrawable normalDrawable = null;
    private GradientDrawable pressedDrawable = null;
    private GradientDrawable selectedDrawable = null;
    private GradientDrawable unEnableDrawable = null;

    private int borderWidth;
    private float cornerRadius;

    /**
     * Rebuilt on each getDrawable call, and the per-state GradientDrawable fields likewise hold
     * only the images from the last build.
     */
    private StateListDrawable drawable;
    // 背景选择器:
    private int backgroundColor;
    private int backgroundNormalColor;
    private int backgroundSelectedColor;
    private int backgroundPressedColor;
    private int backgroundUnEnableColor;

    private int borderColor;
    private int borderNormalColor;
    private int borderSelectedColor;
    private int borderPressedColor;
    private int borderUnEnableColor;

    /**
     * Width is in whole pixels here; CustomDrawable truncates its float width before calling this.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;

    }
    public void setBackgroundSelectedColor(int backgroundSelectedColor) {
        this.backgroundSelectedColor = backgroundSelectedColor;
    }

    public void setBackgroundNormalColor(int backgroundNormalColor) {
        this.backgroundNormalColor = backgroundNormalColor;
        this.backgroundColor = backgroundNormalColor;
    }

    public void setBackgroundPressedColor(int backgroundPressedColor) {
        this.backgroundPressedColor = backgroundPressedColor;
    }
    public void setBackgroundUnEnableColor(int backgroundUnEnableColor) {
        this.backgroundUnEnableColor = backgroundUnEnableColor;
    }

    public void setBorderNormalColor(int borderNormalColor) {
        this.borderNormalColor = borderNormalColor;
        this.borderColor = borderNormalColor;
    }

    public void setBorderPressedColor(int borderPressedColor) {
        this.borderPressedColor = borderPressedColor;
    }

    public void setBorderSelectedColor(int borderSelectedColor) {
        this.borderSelectedColor = borderSelectedColor;
    }

    public void setBorderUnEnableColor(int borderUnEnableColor) {
        this.borderUnEnableColor = borderUnEnableColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }


    public StateListDrawable getDrawable() {
        drawable = new StateListDrawable();
        // A state is skipped only when both of its colors are -1. Because int fields default to 0,
        // a state that was never set is still added and takes the base colors.
        if (backgroundUnEnableColor != -1 || borderUnEnableColor != -1) {
            // Both -1 and 0 mean "use the base color". For example, borderColor 0xFF333333 with
            // borderUnEnableColor 0 gives a disabled border of 0xFF333333. The fallback is written
            // back into the field, so later calls reuse the filled value.
            if (borderUnEnableColor == -1 || borderUnEnableColor == 0) {
                borderUnEnableColor = borderColor;
            }
            if (backgroundUnEnableColor == -1 || backgroundUnEnableColor == 0) {
                backgroundUnEnableColor = backgroundColor;
            }
            unEnableDrawable = DrawableUtils.createDrawable(backgroundUnEnableColor, borderUnEnableColor, borderWidth, cornerRadius);
            // StateListDrawable uses the first added entry whose spec matches. The order here
            // makes disabled win over selected, selected over pressed, and pressed over normal
            // whenever their specs both match.
            drawable.addState(StateListConstact.DISABLESTATE, unEnableDrawable);
        }
        if (backgroundSelectedColor != -1 || borderSelectedColor != -1) {
            if (borderSelectedColor == -1 || borderSelectedColor == 0) {
                borderSelectedColor = borderColor;
            }
            if (backgroundSelectedColor == -1 || backgroundSelectedColor == 0) {
                backgroundSelectedColor = backgroundColor;
            }
            selectedDrawable = DrawableUtils.createDrawable(backgroundSelectedColor, borderSelectedColor, borderWidth, cornerRadius);
            drawable.addState(StateListConstact.SELECTEDSTATE, selectedDrawable);
        }
        if (backgroundPressedColor != -1 || borderPressedColor != -1) {
            if (borderPressedColor == -1 || borderPressedColor == 0) {
                borderPressedColor = borderColor;
            }
            if (backgroundPressedColor == -1 || backgroundPressedColor == 0) {
                backgroundPressedColor = backgroundColor;
            }
            pressedDrawable = DrawableUtils.createDrawable(backgroundPressedColor, borderPressedColor, borderWidth, cornerRadius);
            drawable.addState(StateListConstact.PRESSEDSTATE, pressedDrawable);
        }
        if (backgroundNormalColor != -1 || borderNormalColor != -1) {
            if (borderNormalColor == -1 || borderNormalColor == 0) {
                borderNormalColor = borderColor;
            }
            if (backgroundNormalColor == -1 || backgroundNormalColor == 0) {
                backgroundNormalColor = backgroundColor;
            }
            normalDrawable = DrawableUtils.createDrawable(backgroundNormalColor, borderNormalColor, borderWidth, cornerRadius);
            // Normal is added last, so any earlier entry whose spec matches takes precedence over
            // it.
            drawable.addState(StateListConstact.NORMALSTATE, normalDrawable);
        }
        return drawable;
    }
}
