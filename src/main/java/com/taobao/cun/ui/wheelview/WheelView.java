package com.taobao.cun.ui.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows the adapter's items with the current one in the middle band. Dragging
 * moves the selection item by item; on release it settles on the nearest item and changing
 * listeners hear of the new index. A cyclic wheel wraps from its last item to its first; scrolling
 * listeners hear when a drag starts and when it ends.
 */
public class WheelView extends View {

	private int visibleItems = 5;

	private boolean cyclic;

	/**
	 * Item text size in pixels; callers may set it before the first draw.
	 */
	public int TEXT_SIZE = 40;

	private WheelAdapter adapter;
	private int currentItem;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private boolean scrolling;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private float lastY;
	private float dragOffset;

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		currentItem = 0;
		dragOffset = 0;
		requestLayout();
		invalidate();
	}

	/**
	 * Sets the items and keeps the current index, moved back to the last item when the new
	 * adapter is shorter; changing listeners hear of that move.
	 */
	public void setViewAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		requestLayout();
		invalidate();
		if (adapter != null && currentItem >= adapter.getItemsCount() && adapter.getItemsCount() > 0) {
			setCurrentItem(adapter.getItemsCount() - 1);
		}
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Out-of-range indexes and a missing adapter are ignored; a cyclic wheel wraps them instead.
	 */
	public void setCurrentItem(int index) {
		if (cyclic && adapter != null && adapter.getItemsCount() > 0) {
			index = wrap(index);
		}
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		invalidate();
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	/**
	 * The same as setCurrentItem(index): the wheel moves at once.
	 */
	public void setCurrentItem(int index, boolean animated) {
		setCurrentItem(index);
	}

	private int wrap(int index) {
		int count = adapter.getItemsCount();
		return ((index % count) + count) % count;
	}

	/**
	 * The index that a drag of the given steps reaches: stopped at the ends, or wrapped on a
	 * cyclic wheel.
	 */
	private int target(int steps) {
		int target = currentItem - steps;
		return cyclic ? wrap(target) : Math.max(0, Math.min(adapter.getItemsCount() - 1, target));
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	/**
	 * Drops a drag in progress, leaving the wheel on its current item.
	 */
	public void finishScrolling() {
		dragOffset = 0;
		invalidate();
		if (scrolling) {
			scrolling = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
	}

	private int itemHeight() {
		return TEXT_SIZE * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = resolveSize(itemHeight() * visibleItems, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!scrolling && event.getY() != lastY) {
				scrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			dragOffset += event.getY() - lastY;
			lastY = event.getY();
			// Each full item height dragged moves the selection by one, against the drag direction.
			int steps = (int) (dragOffset / itemHeight());
			if (steps != 0) {
				dragOffset -= steps * itemHeight();
				setCurrentItem(target(steps));
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int step = Math.round(dragOffset / itemHeight());
			if (step != 0) {
				setCurrentItem(target(step));
			}
			finishScrolling();
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null) {
			return;
		}
		int h = itemHeight();
		float centerY = getHeight() / 2f;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TEXT_SIZE);
		// The middle band marks the selection.
		paint.setColor(0xffdddddd);
		canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
		canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
		int half = visibleItems / 2;
		for (int i = -half - 1; i <= half + 1; i++) {
			int index = currentItem + i;
			if (cyclic && adapter.getItemsCount() > 0) {
				index = wrap(index);
			}
			if (index < 0 || index >= adapter.getItemsCount()) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			float y = centerY + i * h + dragOffset - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(text, getWidth() / 2f, y, paint);
		}
	}
}
