/*
 * A fixed-size red badge view. Its size is computed once in init from the width of "99+" plus
 * padding on both sides and a 14dp height, and onMeasure always reports that size. onDraw
 * right-aligns either a rounded pill holding number (99+ above 99) or a small dot when number is
 * 0, and it draws nothing for negative numbers. setNumber redraws only when the value changes.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pnf.dex2jar2;

public class TipsView extends View {
	private float radius = 0;
	private float dotRadius = 0;

	private int textSize = 0;
	private float padding = 0;
	private Paint textPaint;
	private Paint backgroundPaint;

	/**
	 * This starts at 10, so a new view shows a badge reading 10 until setNumber is called.
	 */
	private int number = 10;
	private String text;

	private int width = 0;
	private int height = 0;

	public TipsView(Context context) {
		super(context);
		init();
	}

	public TipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public void init() {
		radius = dpToPx(7);
		dotRadius = dpToPx(4);

		textSize = (int) dpToPx(10);
		padding = dpToPx(4);

		textPaint = new Paint();
		textPaint.setColor(0xFFFFFFFF);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);

		backgroundPaint = new Paint();
		backgroundPaint.setColor(0xFFFF3334);
		backgroundPaint.setAntiAlias(true);

		this.width = (int) (textPaint.measureText("99+") + padding * 2);
		this.height = (int) (radius * 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);

		if (number < 0) {
			return;
		}

		if (number > 0) {
			updateText(number);
			int textWidth = (int) textPaint.measureText(text);

			// The pill is the text width plus padding on each side and is anchored to the right
			// edge, so shorter numbers leave empty space on the left.
			RectF bgRect = new RectF(width - (padding * 2 + textWidth), 0,
					width, radius * 2);

			canvas.drawRoundRect(bgRect, radius, radius, backgroundPaint);

			// The text starts one padding inside the pill's left edge. Its baseline is half the
			// text size below the vertical center, less 1dp and 1 px.
			canvas.drawText(text, width - (textWidth + padding * 2) + padding,
					radius + textSize / 2 - dpToPx(1) - 1, textPaint);
		} else {
			RectF bgRect = new RectF(width - dotRadius * 2, 0, width, dotRadius * 2);
			
			canvas.drawOval(bgRect, backgroundPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The parent's constraints are ignored, and the size fixed in init always wins.
		setMeasuredDimension(width, height);
	}

	private void updateText(int n) {
		if (n > 99) {
			text = "99+";
		} else {
			text = String.valueOf(n);
		}
	}

	public void setNumber(int n) {
		if (this.number != n) {
			this.number = n;
			// postInvalidate allows setNumber to be called from threads other than the UI thread.
			postInvalidate();
		}
	}

	private float dpToPx(int dp) {  
		dex2jar2.b(dex2jar2.a() ? 1 : 0);

	    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,  

	            getResources().getDisplayMetrics());  

	} 
}
