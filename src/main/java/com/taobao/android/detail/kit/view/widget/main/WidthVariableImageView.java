/*
 * An image view whose height is fixed and whose width follows the drawable's aspect ratio, clamped
 * between a minimum and a maximum. The setters change those bounds, and onMeasure applies them
 * whenever a drawable is present, otherwise falling back to normal measuring.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.utils.CommonUtils;

/**
 * 自定义宽度变化的ImageView
 */
public class WidthVariableImageView extends AliImageView {

    private static final int defaultMinWidth = CommonUtils.iconHeight;// 最小宽度
    /**
     * 60 density-independent pixels, converted to pixels once when the class is loaded.
     */
    private static final int defaultMaxWidth = (int) (60 * CommonUtils.screenDensity);// 默认最大宽度
    private static final int defaultHeight = CommonUtils.iconHeight;// 默认高度

    private int minWidth;// 最小宽度
    private int maxWidth;// 最大宽度
    private int height;// 设置高度

    public WidthVariableImageView(Context context) {
        super(context);
        initDefaults();
    }

    public WidthVariableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public WidthVariableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    private void initDefaults() {
        minWidth = defaultMinWidth;
        maxWidth = defaultMaxWidth;
        height = defaultHeight;
    }

    /**
     * 设置宽度范围
     *
     * @param minWidth 最小宽度
     * @param maxWidth 最大宽度
     */
    public void setWidthRange(int minWidth, int maxWidth) {
        // Negative values or a minimum above the maximum are ignored and the previous range stays.
        if (minWidth >= 0 && maxWidth >= 0 && minWidth <= maxWidth) {
            this.minWidth = minWidth;
            this.maxWidth = maxWidth;
        }
    }

    /**
     * 设置图片高度
     */
    public void setHeight(int height) {
        if (height >= 0) {
            this.height = height;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();

        if (drawable != null) {// 计算图片缩放后的实际宽度
            int myHeight = height;
            // Example: height 20 and a 100x50 drawable give ceil(20 * 100 / 50) = 40, which is
            // then clamped to [minWidth, maxWidth].
            int myWidth = (int) Math.ceil(((float) myHeight * (float) drawable.getIntrinsicWidth())
                    / (float) drawable.getIntrinsicHeight());

            if (myWidth < minWidth) {
                myWidth = minWidth;
            }

            if (myWidth > maxWidth) {
                myWidth = maxWidth;
            }

            // The parent's measure specs are not consulted on this path, so layout constraints do
            // not change the size.
            setMeasuredDimension(myWidth, myHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
