/*
 * Draws a row of filled circles for a rank, each in a square cell whose side is the view height.
 * markCount gives the number of circles, and (rank - 1) / 5 picks the tier colour, capped at the
 * last tier. Nothing is drawn until enableRankDraw, and destroy turns drawing off and zeroes the
 * rank. type is stored but never read by measuring or drawing.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 信用等级图标：等级 1-20 每 5 级一档（心、钻、冠、金冠），档内画 1-5 个标记，高度固定、宽度随个数。
 * Each mark is a plain solid circle in its tier's colour. type 0 is a buyer's rank, 1 a seller's;
 * both draw the same way.
 */
public class AdaptableRankImageView extends View {

    /**
     * Indexed by tier. Any rank above 20 reuses the last colour.
     */
    private static final int[] TIER_COLORS = {
            Color.rgb(0xff, 0x44, 0x00), Color.rgb(0x33, 0x99, 0xff),
            Color.rgb(0xff, 0xaa, 0x00), Color.rgb(0xcc, 0x88, 0x00)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int height;
    private int type;
    private int rank;
    private boolean drawEnabled;

    public AdaptableRankImageView(Context context) {
        super(context);
    }

    public AdaptableRankImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptableRankImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeight(int height) {
        this.height = height;
        requestLayout();
    }

    public void enableRankDraw() {
        drawEnabled = true;
        invalidate();
    }

    public void setRankType(int type, int rank) {
        this.type = type;
        this.rank = rank;
        requestLayout();
        invalidate();
    }

    public void destroy() {
        drawEnabled = false;
        rank = 0;
    }

    private int markCount() {
        // Example: rank 7 gives (6 % 5) + 1 = 2 marks, and rank 5 gives 5. Zero or negative gives
        // 0, so the view measures 0 wide.
        return rank <= 0 ? 0 : (rank - 1) % 5 + 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: height 30 and rank 7 measure 60 by 30. Height 0 falls back to the suggested
        // minimum.
        int h = height > 0 ? height : getSuggestedMinimumHeight();
        setMeasuredDimension(h * markCount(), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = markCount();
        // Returning early also avoids indexing TIER_COLORS with a non-positive rank.
        if (!drawEnabled || count == 0) {
            return;
        }
        int h = getHeight();
        // Example: rank 7 gives index 1. Rank 23 gives 4, which is capped to 3.
        paint.setColor(TIER_COLORS[Math.min((rank - 1) / 5, TIER_COLORS.length - 1)]);
        for (int i = 0; i < count; i++) {
            // Each circle is centred in its own cell with radius 0.4h, leaving a 0.2h gap between
            // neighbours.
            canvas.drawCircle(h * i + h / 2f, h / 2f, h * 0.4f, paint);
        }
    }
}
