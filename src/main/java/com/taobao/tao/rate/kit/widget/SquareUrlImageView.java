package com.taobao.tao.rate.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * A picture loaded from its URL, as high as it is wide.
 */
public class SquareUrlImageView extends TUrlImageView {

    public SquareUrlImageView(Context context) {
        super(context);
    }

    public SquareUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
