/*
 * A separator cell that draws a colon in the text colour with a small horizontal padding and no
 * background. Its size is recomputed whenever text size or padding changes, from the colon's
 * measured width plus padding on both sides and the font box height plus vertical padding.
 */
package com.taobao.android.detail.kit.view.widget.base.chronometer;

import android.content.Context;

import com.taobao.android.detail.protocol.utils.CommonUtils;

public class DotItem extends ChronometerItem<DotItem> {
    public DotItem(Context context) {
        super(context);
    }

    @Override
    protected void onInit(Context context) {
        // Replaces the background colour set by the base constructor, so the colon is drawn in the
        // text colour.
        paint.setColor(textColor);
        text = ":";
        horizontalPadding = CommonUtils.smallPadding;
        updateSize();
    }

    @Override
    public void setColors(int bgColor, int textColor) {
        super.setColors(bgColor, textColor);
        if (paint != null) {
            // Overrides the background colour that super.setColors put on the paint.
            paint.setColor(textColor);
        }
    }

    @Override
    public void setTextSize(int textSize) {
        super.setTextSize(textSize);
        updateSize();
    }

    @Override
    public void setPadding(int horizontalPadding, int verticalPadding) {
        super.setPadding(horizontalPadding, verticalPadding);
        updateSize();
    }

    private void updateSize() {
        // Uses the horizontal padding once on each side, and the font box rather than the glyph
        // height.
        width =  paint.measureText(":") + horizontalPadding * 2;
        height =  fontMetrics.bottom -  fontMetrics.top + verticalPadding * 2;
    }
}
