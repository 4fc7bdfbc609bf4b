/*
 * Measures itself as a fixed square that is 16dp in pixels, worked out once at construction. It
 * ignores the parent's measure specs.
 */
package com.taobao.android.detail.kit.view.widget.desc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The marker laid on a matching item's picture: a white dot in a soft ring, 16dp across.
 */
public class WavingSymbolView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public WavingSymbolView(Context context) {
        super(context);
        // Truncated, not rounded. At density 2.625 this gives 42 px.
        size = (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float c = size / 2f;
        // The translucent outer disc (alpha 96 of 255) is drawn first at full radius, then the
        // opaque inner disc at half radius over it.
        paint.setColor(Color.argb(96, 255, 255, 255));
        canvas.drawCircle(c, c, c, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(c, c, c / 2f, paint);
    }
}
