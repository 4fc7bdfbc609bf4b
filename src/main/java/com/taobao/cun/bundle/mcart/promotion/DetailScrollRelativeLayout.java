/*
 * Scrolls its own content with a Scroller to slide it vertically in and out. slideIn and slideOut
 * start an animation and invalidate the view. Each draw then calls computeScroll, which moves the
 * content to the scroller's current offset and invalidates again until the animation ends. After
 * that, the child drawing caches are turned off.
 */
package com.taobao.cun.bundle.mcart.promotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * 
 * 用来为view添加滑动动画
 *
 */
public class DetailScrollRelativeLayout extends RelativeLayout {

	private Scroller scroller;

	public DetailScrollRelativeLayout(Context context) {
		super(context);
		initScroller();
	}

	public DetailScrollRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller();
	}

	public DetailScrollRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initScroller();
	}

	/**
	 * 初始化
	 */
	private void initScroller() {
		// Child drawing caches are turned on here; computeScroll turns them off once no animation
		// is running.
		scroller = new Scroller(getContext());
		enableChildrenDrawingCache();
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
		// postInvalidate lets a redraw be requested even when scrollTo is called off the UI
		// thread.
		postInvalidate();
	}

	@Override
	public void computeScroll() {
		if (!scroller.isFinished()) {
			if (scroller.computeScrollOffset()) {
				int oldX = getScrollX();
				int oldY = getScrollY();
				int x = scroller.getCurrX();
				int y = scroller.getCurrY();
				// Skips scrollTo when the offset has not changed, which avoids a redundant redraw
				// request.
				if (oldX != x || oldY != y) {
					scrollTo(x, y);
				}
				invalidate(); // So we draw again
			} else {
				// Reached when the scroll has just ended; the caches are freed in this case and
				// when the scroller was already finished.
				disableChildrenDrawingCache();
			}
		} else {
			disableChildrenDrawingCache();
		}
	}

	/**
	 * 底边滑出
	 * 
	 * @param height
	 * @param duration
	 */
	public void slideIn(int height, int duration) {
		// Starts at scrollY equal to minus the view height, which shifts the content down out of
		// view, and then moves by height. For example, with a view 600 high, slideIn(600, 300)
		// goes from -600 to 0 in 300 ms and brings the content up into place.
		scroller.startScroll(getScrollX(), -getHeight(), 0, height,
				duration);
		invalidate(); // So we draw again
	}

	/**
	 * 滑入底边
	 * 
	 * @param height
	 * @param duration
	 */
	public void slideOut(int height, int duration) {
		// Moves from scrollY 0 to -height, pushing the content down. slideOut(600, 300) ends at
		// -600, out of sight for a view 600 pixels high.
		scroller.startScroll(getScrollX(), 0, 0, -height, duration);
		invalidate(); // So we draw again
	}

	/**
	 * 优化绘制.缓存？
	 */
	private void enableChildrenDrawingCache() {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View view = getChildAt(i);
			view.setDrawingCacheEnabled(true);
		}
	}

	/**
	 * 销毁：清除绘制缓存
	 */
	private void disableChildrenDrawingCache() {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View view = getChildAt(i);
			view.setDrawingCacheEnabled(false);
		}
	}
}
