/*
 * An ImageView that overlays an optional label in its bottom-right corner: a translucent dark pill
 * with white 10 dp text. setText only stores the string. onDraw works out the pill and the text
 * position from the font metrics on every draw.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.cun.ui.UIHelper;

public class CoverImageView extends ImageView {
    private Paint textPaint;
    private Paint bgPaint;
    private String text = null;
    private float textX;
    private float textY;

    private int marginX;
    private int marginY;
    private final int horizontalMarginDp = 5;
    private final int verticalMarginDp = 1;
    private final int paddingDp = 2;
    private int paddingY;
    private int textOffset = 0;

    public CoverImageView(Context context) {
        super(context);

        init(context);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public CoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    public void init(Context c) {
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(UIHelper.toPixels(10, c.getResources()));

        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#28000000"));
        bgPaint.setAntiAlias(true);

        // The margins keep the pill 5 dp from the right and 1 dp from the bottom. paddingY adds 2
        // dp above and below the text.
        marginX = UIHelper.toPixels(horizontalMarginDp, c.getResources());
        marginY = UIHelper.toPixels(verticalMarginDp, c.getResources());
        paddingY = UIHelper.toPixels(paddingDp, c.getResources());
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no text, only the image is drawn.
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textWidth = textPaint.measureText(text);
            float textHeight = -fm.top + fm.bottom;

            // The pill's right edge sits marginX inside the view. Its left edge reaches past the
            // text width by one extra text height (textOffset is 0). That extra width leaves room
            // for the rounded ends, drawn with a radius of half the text height.
            RectF textRect = new RectF(canvas.getWidth() - textWidth - marginX - textOffset * 2 - textHeight, canvas.getHeight() - textHeight - marginY - paddingY * 2,
                                       canvas.getWidth() - marginX, canvas.getHeight() - marginY);
            canvas.drawRoundRect(textRect, textHeight / 2, textHeight / 2, bgPaint);

            textX = canvas.getWidth() - textWidth - marginX - textOffset - textHeight / 2;
            // The text starts half a text height in from the pill's left edge. The baseline sits
            // marginY plus paddingY above the bottom, shifted by the midpoint of the font's top
            // and bottom metrics.
            textY = (fm.bottom + fm.top) / 2 + canvas.getHeight() - marginY - paddingY;

            canvas.drawText(text, textX, textY, textPaint);
        }
    }
}
