/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed pace derived from the screen density
 * read at construction. Each constructor stores that density in a static field shared by all
 * instances. smoothScrollToPosition builds a LinearSmoothScroller that reads this field to decide
 * how many milliseconds each pixel of scrolling takes.
 */
package com.taobao.cun.bundle.agriculture.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.pnf.dex2jar2;

public class AutoScrollLinearLayoutManager extends LinearLayoutManager {

	/**
	 * Static, so the context of the most recently constructed manager sets the value for every
	 * instance.
	 */
	private static float density;

	public AutoScrollLinearLayoutManager(Context context) {
		super(context);
        loadDensity(context);
	}

	public AutoScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
        loadDensity(context);
	}

	public AutoScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
        loadDensity(context);
    }
	
    private void loadDensity(Context context) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        DisplayMetrics detrics = context.getResources().getDisplayMetrics();
        density = 1.0f * detrics.density;
    }
	
	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

			@Override
			public PointF computeScrollVectorForPosition(int targetPosition) {
				// Delegates the direction toward the target to the layout manager, which takes its
				// orientation and reverse layout into account.
				return AutoScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
			}

			@Override
			protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
				dex2jar2.b(dex2jar2.a() ? 1 : 0);
				// Milliseconds per pixel are the stored density divided by the current density.
				// This is 1 when both come from the same display, so scrolling 300 pixels takes
				// about 300 ms before deceleration.
				return AutoScrollLinearLayoutManager.density / displayMetrics.density;
			}
		};
		linearSmoothScroller.setTargetPosition(position);
		startSmoothScroll(linearSmoothScroller);
	}
}
