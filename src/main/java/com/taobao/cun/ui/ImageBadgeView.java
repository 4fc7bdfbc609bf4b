/*
 * Draws an optional red badge over the top-right corner of an image and keeps a checked state that
 * feeds the drawable state. The int number drives the badge: -1 hides it, 0 shows a plain dot, and
 * any positive value shows a rounded label with the count. setNumber, showDot and hide all go
 * through one change check that schedules a redraw. Each onDraw recomputes the badge rectangle
 * from the current measured width before painting it.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Checkable;
import android.widget.ImageView;

/**
 * 为ImageView增加小圆点或数字角标的控件，并记录控件选中状态
 */
public class ImageBadgeView extends ImageView implements Checkable {
	private String badgeText;
	private RectF badgeRect;
	private int badgeColor;
	private int textColor;
	private float textSize;
	private float textX, textY;
	private float badgeRadius;
	private float verticalPadding;
	private float horizontalPadding;

	private Paint paint;
	private int number = -1;

	public ImageBadgeView(Context context) {
		super(context);
		initView();
	}

	public ImageBadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		verticalPadding = dpToPx(4);
		horizontalPadding = dpToPx(8);
		// Extra left, right and top padding keeps the image clear of the badge area, and onMeasure
		// grows the measured size by the same amounts.
		setPadding(getPaddingLeft() + (int) horizontalPadding, getPaddingTop() + (int) verticalPadding, getPaddingRight() + (int) horizontalPadding,
		        getPaddingBottom());
		badgeColor = 0xffff3334;
		textSize = dpToPx(10);
		textColor = 0xffffffff;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBadge(canvas);
	}

	private void drawBadge(Canvas canvas) {
		if (number >= 0) {
			layoutBadge(number);
			paint.setColor(badgeColor);
			canvas.drawRoundRect(badgeRect, badgeRadius, badgeRadius, paint);
			if (number > 0) {
				paint.setColor(textColor);
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				canvas.drawText(badgeText, textX, textY, paint);
			}
		}
	}

	/**
	 * Geometry is recomputed on every draw, so it follows the current width. Worked case at
	 * density 2 with a 100px wide view and a 12px wide label: radius 14 and padding 8 give a rect
	 * from x 72 to 100 and y 0 to 28, text starting at x 80, and baseline y 14 + 10 - 2 - 1 = 21.
	 */
	private void layoutBadge(int number) {
		if (number < 0) {
			badgeRect = null;
		} else if (number > 0) {
			badgeRadius = dpToPx(7);
			formatNumber(number);
			int textWidth = (int) paint.measureText(badgeText);
			float padding = dpToPx(4);
			int viewWidth = getMeasuredWidth();
			badgeRect = new RectF(viewWidth - (textWidth + 2 * padding), 0, viewWidth, 2f * badgeRadius);
			textY = badgeRadius + (textSize / 2) - dpToPx(1) - 1;
			textX = viewWidth - textWidth - padding;
		} else {
			// The dot is centred on the inner edge of the right padding: with width 100, padding
			// 16 and radius 8 it spans x 76 to 92 and y 0 to 16.
			badgeRadius = dpToPx(4);
			float left = getMeasuredWidth() - horizontalPadding - badgeRadius;
			badgeRect = new RectF(left, 0, left + badgeRadius * 2, badgeRadius * 2);
		}
	}

	private void formatNumber(int number) {
		if (number > 99) {
			badgeText = "99+";
		} else {
			badgeText = String.valueOf(number);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth() + (int) horizontalPadding * 2, getMeasuredHeight() + (int) verticalPadding);
	}

	private float dpToPx(int dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	public void setBadgeColor(int color) {
		badgeColor = color;
	}

	public void setNumber(int number) {
		// Equal values skip the redraw, and postInvalidate also works when called off the UI
		// thread.
		if (this.number != number) {
			this.number = number;
			postInvalidate();
		}
	}

	public void showDot() {
		setNumber(0);
	}

	public int getNumber() {
		return number;
	}

	/**
	 * True while a dot or a number shows.
	 */
	public boolean isShowBadge() {
		return number >= 0;
	}

	public void hide() {
		setNumber(-1);
	}

	private boolean checked;
	private final static int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// One extra slot leaves room for state_checked to be merged into the returned array.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}
}
