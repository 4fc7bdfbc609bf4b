/*
 * Draws a gray 90-degree arc in a square centred in the view, and turns it by redrawing itself on
 * a timer while the view is visible.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的转圈：显示时一段圆弧不停旋转
 */
public class ProgressWheel extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float angle;

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(UIHelper.dpToPx(context, 3));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(getWidth(), getHeight());
		float stroke = paint.getStrokeWidth();
		// The oval is inset by the stroke width so the stroke stays inside the view. For a 100x60
		// view with stroke 9, the oval spans 29..71 across and 9..51 down.
		float left = (getWidth() - size) / 2 + stroke;
		float top = (getHeight() - size) / 2 + stroke;
		oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
		canvas.drawArc(oval, angle, 90, false, paint);
		// Each frame turns the arc 10 degrees and posts the next frame in 30 ms, so a full turn
		// takes 36 frames. Once the view is not VISIBLE, no further frame is posted.
		if (getVisibility() == VISIBLE) {
			angle = (angle + 10) % 360;
			postInvalidateDelayed(30);
		}
	}
}
