/*
 * A TextView whose background is a filled rounded rectangle made from a stored color and a corner
 * radius in dp. Each constructor sets the defaults (2 dp and the theme color) and builds the first
 * background. Changing either value builds a new GradientDrawable from both stored values and
 * installs it through setCustomBackground, so neither setting is lost when the other changes.
 */
package com.taobao.android.detail.kit.view.widget.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.protocol.utils.CommonUtils;

public class DetailSmallIcon extends TextView {
    final int JELLY_BEAN = 16;

    protected int roundRadius;
    protected int color;

    public DetailSmallIcon(Context context) {
        super(context);
        init(context);
    }

    public DetailSmallIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailSmallIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        roundRadius = 2;
        // The theme color is read from resources, so every icon starts with the same color until
        // setBackgroundColor replaces it.
        color = context.getResources().getColor(R.color.detail_theme_color);
        setCustomBackground(getIconDrawable(context, color, roundRadius));
    }

    /**
     * 设置圆脚大小
     *
     * @param roundRadius
     */
    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        // The stored color is reused, so a radius change keeps any color set earlier.
        setCustomBackground(getIconDrawable(getContext(), color, roundRadius));
    }

    /**
     * 设置背景色
     *
     * @param color
     */
    @Override
    public void setBackgroundColor(int color) {
        // Instead of a plain color fill, the view keeps its rounded shape in the new color, and
        // later radius changes reuse this color.
        this.color = color;
        setCustomBackground(getIconDrawable(getContext(), color, roundRadius));
    }

    public GradientDrawable getIconDrawable(Context context, int color, int radiu) {
        GradientDrawable mAlbumDrawable = new GradientDrawable();
        mAlbumDrawable.setColor(color);
        // The radius is given in dp and converted to pixels here.
        mAlbumDrawable.setCornerRadius(dp2px(context, radiu));
        return mAlbumDrawable;
    }

    public int dp2px(Context context, float dpValue) {
        // The +0.5 before truncation rounds to the nearest pixel, e.g. density 3.0 and 2 dp gives
        // 6.5, which becomes 6.
        return (int) (CommonUtils.screenDensity * dpValue + 0.5f);
    }


    public void setCustomBackground(Drawable drawable) {
        setBackgroundDrawable(drawable);
    }
}
