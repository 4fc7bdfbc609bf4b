/*
 * Draws the outline of a rectangle, given as left, top, width and height in view pixels, as four
 * 2-pixel lines in a chosen color. Nothing visible is drawn until setProperty supplies a non-zero
 * size.
 */
package com.alibaba.security.biometrics.face.auth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CaptureRect extends View {
	private int left;
	private int top;
	private int width;
	private int height;
	private int color;
	Paint mPaint = new Paint();

	public CaptureRect(Context context) {
		super(context);
		initDefaults();
	}

	public CaptureRect(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
	}

	/**
	 * This overload resets the color to green on every call, unlike the five-argument version.
	 */
	public void setProperty(int left, int top, int width, int height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.color = Color.GREEN;

		postInvalidate(); // force re-draw this View
	}

	public void setProperty(int left, int top, int width, int height, int color) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.color = color;

		postInvalidate(); // force re-draw this View
	}

	private void initDefaults() {
		color=Color.GREEN;
		left = 0;
		top = 0;
		width = 0;
		height = 0;
		mPaint.setColor(color);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setStrokeWidth(2.0f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The color is applied again on every draw because setProperty only stores it. For
		// example, left 10, top 20, width 100 and height 50 draw edges between (10, 20) and (110,
		// 70).
		mPaint.setColor(color);
		canvas.drawLine(left, top, left + width, top, mPaint);
		canvas.drawLine(left + width, top, left + width, top + height, mPaint);
		canvas.drawLine(left, top, left, top + height, mPaint);
		canvas.drawLine(left, top + height, left + width, top + height, mPaint);

		super.onDraw(canvas);
	}

}
