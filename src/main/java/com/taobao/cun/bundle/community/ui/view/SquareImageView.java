/*
 * Measures once with the default sizes, then measures again with both dimensions forced to exactly
 * that width.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pnf.dex2jar2;

/**
 * An ImageView whose height always equals its measured width.
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // getDefaultSize(0, spec) gives the spec size for AT_MOST and EXACTLY and 0 for
        // UNSPECIFIED, so an unbounded width yields a 0 by 0 view.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        widthMeasureSpec = heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
