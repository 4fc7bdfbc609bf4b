/*
 * Wraps a ViewPager in a frame with a row of dot views laid over its bottom center. The caller
 * sets the adapter and must call updateIndicator with the page count separately, because the dot
 * row is not tied to the adapter. The pager's page-selected callbacks recolor the dots. Auto
 * scroll is this view reposting itself as a Runnable, gated by the autoScroll flag and cancelled
 * by stopAutoScroll or on detach.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Paged banner: a pager with one indicator dot per page along the bottom; while auto scroll is
 * on it moves to the next page every few seconds, wrapping after the last.
 */
public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener, Runnable {

	/**
	 * Delay in milliseconds, used both for the first step and for every repeat.
	 */
	private static final long AUTO_SCROLL_INTERVAL = 4000;

	private final ViewPager pager;
	private final LinearLayout indicator;
	private boolean autoScroll;

	public BannerView(Context context) {
		this(context, null);
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		pager.addOnPageChangeListener(this);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicator = new LinearLayout(context);
		indicator.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		lp.bottomMargin = dp(6);
		addView(indicator, lp);
	}

	public void setBannerAdapter(PagerAdapter adapter) {
		pager.setAdapter(adapter);
	}

	public PagerAdapter getAdapter() {
		return pager.getAdapter();
	}

	/**
	 * Shows one dot per page; a single page shows none.
	 */
	public void updateIndicator(int count) {
		// Clearing first keeps repeated calls from stacking extra dots, and a count of 0 or 1
		// leaves the row empty.
		indicator.removeAllViews();
		if (count <= 1) {
			return;
		}
		int size = dp(6);
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			dot.setBackground(shape);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			// Half the dot size on each side puts a full dot width between neighbouring dots.
			lp.leftMargin = lp.rightMargin = size / 2;
			indicator.addView(dot, lp);
		}
		// New dots have no color yet, so this paints them for the page already showing.
		onPageSelected(pager.getCurrentItem());
	}

	public void startAutoScroll() {
		// Stopping first keeps a second start from queuing two runnables at once.
		stopAutoScroll();
		autoScroll = true;
		postDelayed(this, AUTO_SCROLL_INTERVAL);
	}

	public void stopAutoScroll() {
		autoScroll = false;
		removeCallbacks(this);
	}

	@Override
	public void run() {
		PagerAdapter adapter = pager.getAdapter();
		if (!autoScroll || adapter == null || adapter.getCount() <= 1) {
			return;
		}
		// With 3 pages on page 2, (2 + 1) % 3 = 0, so it wraps back to the first page.
		pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
		postDelayed(this, AUTO_SCROLL_INTERVAL);
	}

	private int dp(int value) {
		// At density 2, dp(6) gives 12 pixels.
		return Math.round(value * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(this);
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < indicator.getChildCount(); i++) {
			// The cast holds because updateIndicator gives every dot a GradientDrawable
			// background.
			GradientDrawable shape = (GradientDrawable) indicator.getChildAt(i).getBackground();
			// The current page's dot is solid white, the others half transparent.
			shape.setColor(i == position ? 0xffffffff : 0x80ffffff);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
