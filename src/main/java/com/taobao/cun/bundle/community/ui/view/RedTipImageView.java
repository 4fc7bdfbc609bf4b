/*
 * An ImageView that draws a red count badge in its top-right corner, over the image, when num is
 * above zero. The badge radius is taken from the right padding once in init, so the padding has to
 * be set during construction, for example from XML; later padding changes do not resize the badge.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pnf.dex2jar2;

public class RedTipImageView extends ImageView {

    private int num = 0;

    //背景
    private Paint circlePaint;
    //字体
    private Paint textPaint;

    private float radius;
    private float textSize;

    public RedTipImageView(Context context) {
        super(context);
        init();
    }

    public RedTipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedTipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(0xffff4444);
        circlePaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xffffffff);

        radius = this.getPaddingRight();
    }

    public void setNum(int n) {
        this.num = n;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        super.onDraw(canvas);

        if (num > 0) {
            // One-digit counts get a larger font, radius + 5, than longer counts.
            if (num < 10) {
                textSize = radius + 5;
            } else {
                textSize = radius;
            }
            // The circle's center lies one radius in from the right and top edges, so the badge
            // touches both.
            canvas.drawCircle(this.getWidth() - radius, radius, radius, circlePaint);

            textPaint.setTextSize(textSize);

            float textY = radius + textSize / 3;
            float textX;
            // The shift left from the circle center grows with the digit count to roughly center
            // the text. Example: width 100, radius 10 and num 5 give text size 15 and x = 100 - 10
            // - 3.75 = 86.25.
            if (num < 10) {
                textX = this.getWidth() - radius - textSize / 4;
            } else if (num < 100) {
                textX = this.getWidth() - radius - textSize / 2;
            } else {
                textX = this.getWidth() - radius - textSize / 3 * 2;
            }
            String numTxt = "";
            // Counts of 99 and above show as 99+.
            if (num < 99) {
                numTxt = num + "";
            } else {
                numTxt = "99+";
            }
            canvas.drawText(numTxt, textX, textY, textPaint);
        }
    }
}
