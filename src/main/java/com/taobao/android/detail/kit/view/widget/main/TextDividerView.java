/*
 * A TextView that draws a horizontal line on each side of its text at half the view height, with a
 * margin at the outer edges and around the text. Line positions are computed on the first onDraw
 * from the measured size and the text width, then kept in two Rects and reused on every later
 * draw.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;

/**
 * 带有文字的分割线控件，文字两侧各画一条线
 */
public class TextDividerView extends TextView {

    private Resources resources;
    private Paint linePaint;// 画笔对象
    private Rect leftLineRect;// 左边线的Rect
    private Rect rightLineRect;// 右边线的Rect

    public TextDividerView(Context context) {
        super(context);
        initPaint(context);
    }

    public TextDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public TextDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        resources = context.getResources();
        linePaint = new Paint();
        // Default line colour from resources; setLineColor can replace it later.
        linePaint.setColor(resources.getColor(R.color.detail_text_accessory));
        linePaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Computed only once, so changes to text, text size or width after the first draw keep the
        // first line positions.
        if (leftLineRect == null || rightLineRect == null) {
            int lineMargin = resources.getDimensionPixelSize(R.dimen.taodetail_main_view_horizontal_margin);
            int width = getMeasuredWidth();
            int centerY = getMeasuredHeight() / 2;
            linePaint.setTextSize(getTextSize());// 设置文字大小
            CharSequence text = getText();
            // Half the text width in pixels, measured with the view's text size. Example: width
            // 720, margin 24 and text 100 wide give half 50 and centre 360, so the left line runs
            // 24 to 286 and the right one 434 to 696.
            int measureTextWidth = (int) linePaint.measureText(text, 0, text.length()) / 2;
            int centerX = width / 2;

            leftLineRect = new Rect();
            leftLineRect.left = lineMargin;
            leftLineRect.right = centerX - measureTextWidth - lineMargin;
            leftLineRect.top = centerY;
            leftLineRect.bottom = centerY;

            rightLineRect = new Rect();
            rightLineRect.left = centerX + measureTextWidth + lineMargin;
            rightLineRect.right = width - lineMargin;
            rightLineRect.top = centerY;
            rightLineRect.bottom = centerY;
        }
        canvas.drawLine(leftLineRect.left, leftLineRect.top, leftLineRect.right, leftLineRect.bottom, linePaint);
        canvas.drawLine(rightLineRect.left, rightLineRect.top, rightLineRect.right, rightLineRect.bottom, linePaint);
    }

    public void setLineColor(String color) {
        if (linePaint != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a malformed hex value or an unknown colour name.
            linePaint.setColor(Color.parseColor(color));
        }
    }


}
