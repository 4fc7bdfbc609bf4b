/*
 * FrameLayout whose height can be derived from its measured width times a non-negative ratio,
 * taken from the cun_uikit_heightWidthRatio attribute or set at runtime. A ratio of 0 leaves
 * measuring to FrameLayout unchanged.
 */
package com.taobao.cun.ui.dynamicheight;

import android.content.Context;
import android.support.v7.internal.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taobao.cun.ui.R;
import com.taobao.cun.util.Logger;

public class DynamicHeightFrameLayout extends FrameLayout {
    private static final String TAG = DynamicHeightFrameLayout.class.getSimpleName();

    private float heightWidthRatio = 0;

    /**
     * 最佳实践属性
     * 1、整个width用match_parent
     * 2、整个height用wrap_content
     * 3、通过heightWidthRatio控制
     * 4、布局内部属性用百分比布局
     */
    public DynamicHeightFrameLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    public DynamicHeightFrameLayout(Context context) {
        this(context, null);
    }

    public DynamicHeightFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context,
                attrs, R.styleable.cun_uikit_DynamicHeightView, defStyleAttr, defStyleRes);
        float ratio = a.getFloat(R.styleable.cun_uikit_DynamicHeightView_cun_uikit_heightWidthRatio, 0);
        // Negative attribute values clamp to 0, which turns the ratio off.
        heightWidthRatio = Math.max(ratio, 0);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Float.compare(heightWidthRatio, 0) == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The first pass only establishes the width; the second pass keeps the original width
            // spec and forces the height to EXACTLY width times ratio, truncated, so width 401
            // with ratio 0.75 gives height 300.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int measureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * heightWidthRatio),
                    MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, measureSpec);
        }
        // Logs the final measured size on every measure pass, whichever branch ran.
        Logger.logDebug(TAG, "Width-->" + getMeasuredWidth() + "--Height--->" + getMeasuredHeight());
    }

    public float getHeightWidthRatio() {
        return heightWidthRatio;
    }

    /**
     * 设置高比宽的比例
     *
     * @return 至少修改了一次，view进行了重新的measure
     */
    public boolean setHeightWidthRatio(float ratio) {
        // Clamping mirrors initAttributes, so -1 becomes 0; returns true and requests a layout
        // only when the clamped value differs from the current one.
        float newRatio = Math.max(ratio, 0);
        boolean changed = false;
        if (Float.compare(heightWidthRatio, newRatio) != 0) {
            heightWidthRatio = newRatio;
            requestLayout();
            changed = true;
        }
        return changed;
    }
}
