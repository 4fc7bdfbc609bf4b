/*
 * Wraps the adapter's tag views into rows. rebuild recreates the children from the adapter,
 * onMeasure works out the rows to size the layout, and onLayout repeats the same row arithmetic to
 * place the children. Both passes must use the same wrap rule, gaps and skipping of GONE children,
 * or children would land outside the measured size.
 */
package com.taobao.cun.ui.autoformat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Lays its adapter's tags out left to right and starts a new row where the next tag would pass
 * the right edge.
 */
public class AutoFormatFrameLayout extends FrameLayout {

	private AutoFormatAdapter adapter;

	public AutoFormatFrameLayout(Context context) {
		super(context);
	}

	public AutoFormatFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoFormatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setAdapter(AutoFormatAdapter adapter) {
		this.adapter = adapter;
		if (adapter != null) {
			// Attaching lets the adapter's notifyDataChanged call rebuild on this layout. A null
			// adapter still rebuilds, which only clears the children.
			adapter.attach(this);
		}
		rebuild();
	}

	public AutoFormatAdapter getAdapter() {
		return adapter;
	}

	void rebuild() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		// Every tag is recreated from the adapter on each rebuild and given at least the adapter's
		// minimum height.
		for (int i = 0; i < adapter.getItemCount(); i++) {
			TextView tag = adapter.createItemView(i);
			tag.setMinHeight(adapter.getTagMinHeight());
			addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With no width limit the tags never wrap and all stay on one row.
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int hGap = adapter == null ? 0 : adapter.getHorizontalGap();
		int vGap = adapter == null ? 0 : adapter.getVerticalGap();
		// Clamped to 0 for when padding exceeds the given width. Children are measured to at most
		// the row width, with no limit on height.
		int childSpec = MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0),
				widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		int usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			child.measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int w = child.getMeasuredWidth();
			// The x > 0 check puts a tag wider than the row alone on its own row rather than
			// wrapping before it. With max 300, gap 10 and widths of 120, the first two tags end
			// at x 260. The third starts row 2 because 260+120 > 300, and usedWidth is 250.
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += rowHeight + vGap;
				rowHeight = 0;
			}
			x += w + hGap;
			usedWidth = Math.max(usedWidth, x - hGap);
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Uses the width actually given, which need not equal the size in the measure spec.
		int maxWidth = right - left - getPaddingLeft() - getPaddingRight();
		int hGap = adapter == null ? 0 : adapter.getHorizontalGap();
		int vGap = adapter == null ? 0 : adapter.getVerticalGap();
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += rowHeight + vGap;
				rowHeight = 0;
			}
			int l = getPaddingLeft() + x;
			int t = getPaddingTop() + y;
			child.layout(l, t, l + w, t + h);
			x += w + hGap;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
