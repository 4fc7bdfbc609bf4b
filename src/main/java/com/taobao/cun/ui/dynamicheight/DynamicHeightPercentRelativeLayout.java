/*
 * PercentRelativeLayout with the same optional height-to-width ratio as the frame variant, plus an
 * optional check at layout time. When cun_uikit_checkLayoutSize is set, onLayout compares the
 * measured size with the bounds the parent actually assigned. If they differ, it measures the
 * children again at the assigned size before laying them out, so percentage-based children fit the
 * final bounds rather than the earlier measurement.
 */
package com.taobao.cun.ui.dynamicheight;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.internal.widget.TintTypedArray;
import android.util.AttributeSet;

import com.taobao.cun.ui.R;
import com.taobao.cun.util.Logger;

import java.util.Locale;

public class DynamicHeightPercentRelativeLayout extends PercentRelativeLayout {
    private static final String TAG = DynamicHeightPercentRelativeLayout.class.getSimpleName();

    private float heightWidthRatio = 0;
    private boolean checkLayoutSize = false;

    /**
     * 最佳实践属性
     * 1、整个width用match_parent
     * 2、整个height用wrap_content
     * 3、通过heightWidthRatio控制
     * 4、布局内部属性用百分比布局
     */
    public DynamicHeightPercentRelativeLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    public DynamicHeightPercentRelativeLayout(Context context) {
        this(context, null);
    }

    public DynamicHeightPercentRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context,
                attrs, R.styleable.cun_uikit_DynamicHeightView, defStyleAttr, defStyleRes);
        float ratio = a.getFloat(R.styleable.cun_uikit_DynamicHeightView_cun_uikit_heightWidthRatio, 0);
        heightWidthRatio = Math.max(ratio, 0);

        // Defaults to false, so the extra check in onLayout has to be turned on.
        checkLayoutSize = a.getBoolean(R.styleable.cun_uikit_DynamicHeightView_cun_uikit_checkLayoutSize, false);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Float.compare(heightWidthRatio, 0) == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // First pass with the incoming specs, used only to read the resulting width.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int measureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * heightWidthRatio),
                    MeasureSpec.EXACTLY);
            // Here the height spec gets the derived size while the width stays as measured. For
            // example, measured width 400 with ratio 0.75 gives EXACTLY 400 wide and 300 high.
            super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), measureSpec);
        }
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
        // Negative ratios clamp to 0, which disables the derived height; a layout is requested
        // only when the stored value actually changes.
        float newRatio = Math.max(ratio, 0);
        boolean changed = false;
        if (Float.compare(heightWidthRatio, newRatio) != 0) {
            heightWidthRatio = newRatio;
            requestLayout();
            changed = true;
        }
        return changed;
    }


    public boolean isCheckLayoutSize() {
        return checkLayoutSize;
    }

    public void setCheckLayoutSize(boolean checkLayoutSize) {
        // A new layout pass is requested only on a real change, so the check starts or stops at
        // the next layout.
        if (this.checkLayoutSize != checkLayoutSize) {
            this.checkLayoutSize = checkLayoutSize;
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (checkLayoutSize) {
            Logger.logDebug(TAG, String.format(Locale.US, "MeasureSize-->%1$dx%2$d---ActualSize--->%3$dx%4$d",
                    getMeasuredWidth(), getMeasuredHeight(), getWidth(), getHeight()));

            int mWidth = getMeasuredWidth();
            int fWidth = getWidth();
            int mHeight = getMeasuredHeight();
            int fHeight = getHeight();

            // Example: measured 400x300 but assigned 380x300 triggers remeasure with EXACTLY 380
            // by 300; equal sizes skip it.
            if (mWidth != fWidth || mHeight != fHeight) {
                remeasure(fWidth, fHeight);
            }


        }

        // Runs after any remeasure, so children are positioned from the updated measurements.
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Calls the superclass measure directly, bypassing this class's ratio logic, so the assigned
     * height is kept even when a ratio is set.
     */
    private void remeasure(int width, int height) {
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }
}
