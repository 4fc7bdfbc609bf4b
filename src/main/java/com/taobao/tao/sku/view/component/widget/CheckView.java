/*
 * A single selectable option box that paints its element's text centred and switches its
 * background drawable and text colour between a normal and a selected look. Its size comes from
 * TextSizeHelper.getOuterBoxSize on the element text, so bindData must run before the view is
 * measured. Selection is stored in the bound element's selected flag, which the view reads and
 * writes directly, so the groups holding the same element see the same state.
 */
package com.taobao.tao.sku.view.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.sku.R;
import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.sku.util.SkuUtils;
import com.taobao.tao.sku.view.component.helper.TextSizeHelper;

/**
 * RadioGroup 和 CheckBox 的child view,只有 unselected, selected 两种状态
 */

public class CheckView extends FrameLayout {
    private int color_text_nor;
    private int color_text_selected;

    private Paint drawPaint = new Paint();
    private BaseInputView.Element mElement;
    private int mColor;
    private static final float mTextSize = CommonUtils.commonSize;
    private TextSizeHelper.Size mSize;

    public CheckView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        color_text_nor = context.getResources().getColor(R.color.taosku_tabwidget);
        color_text_selected = context.getResources().getColor(R.color.taosku_white);

        drawPaint.setTextAlign(Paint.Align.LEFT);
        drawPaint.setColor(mColor);
        drawPaint.setAntiAlias(true);
        drawPaint.setTextSize(mTextSize);

        // Every view starts in the unselected look; bindData only ever switches to the selected
        // look, never back.
        mColor = color_text_nor;//默认初始化为未选中色
        setBackgroundResource(R.drawable.taosku_prop_bg_nor);
    }

    public void bindData(BaseInputView.Element element) {
        mElement = element;
        mSize= TextSizeHelper.getOuterBoxSize(element.text);

        if (mElement.selected) {
            mColor = color_text_selected;
            // The selected drawable depends on the page style: Tmall style is checked first, then
            // Jhs, then the default.
            if (SkuUtils.isTMallStyle()) {
                setBackgroundResource(R.drawable.taosku_prop_selected_tmall_bg);
            } else if (SkuUtils.isJhsStyle()) {
                setBackgroundResource(R.drawable.taosku_prop_selected_jhs_bg);
            } else {
                setBackgroundResource(R.drawable.taosku_prop_selected_bg);
            }
        }
    }

    /**
     *
     * @return 选中状态
     */
    public boolean click() {
        // Toggles the element: a selected one goes through checkOff, an unselected one gets the
        // selected colour and the style-dependent drawable; the return value is the new state.
        if (mElement.selected) {
            checkOff();
        } else {
            mElement.selected = true;
            mColor = color_text_selected;

            if (SkuUtils.isTMallStyle()) {
                setBackgroundResource(R.drawable.taosku_prop_selected_tmall_bg);
            } else if (SkuUtils.isJhsStyle()) {
                setBackgroundResource(R.drawable.taosku_prop_selected_jhs_bg);
            } else {
                setBackgroundResource(R.drawable.taosku_prop_selected_bg);
            }
        }
        return mElement.selected;
    }

    public void checkOff() {
        // Does nothing when the box is already unselected, so groups can call it on every other
        // box without checking first.
        if (mElement.selected) {
            mElement.selected = false;
            mColor = color_text_nor;
            setBackgroundResource(R.drawable.taosku_prop_bg_nor);
        }
    }

    public boolean isChecked() {
        return mElement.selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are overridden and the box always takes its computed size,
        // e.g. 48x36dp for a short label or 100dp wide for one measuring 44dp up to just under
        // 96dp.
        setMeasuredDimension(mSize.width, mSize.height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mElement != null && !TextUtils.isEmpty(mElement.text)) {
            drawPaint.setColor(mColor);
            String text = mElement.text;
            // Centres the text horizontally: a 48dp box holding text 30dp wide gives dx = 9dp.
            int dx = (mSize.width - TextSizeHelper.getSize(text)) / 2;
            // With lines at 1 the baseline is 24dp from the top, plus 10dp per extra line, plus
            // dp2px(4)/6 pixels truncated by integer division.
            canvas.drawText(
                    text,
                    dx ,
                    CommonUtils.dp2px(24) + (mSize.lines - 1) * CommonUtils.dp2px(10) +
                            CommonUtils.dp2px(4)/6, drawPaint);
        }
    }
}
