package com.taobao.cun.bundle.agriculture.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A list that the user cannot scroll by touch; it moves only from code (the information ticker
 * scrolls itself). Touches pass on to the views around it.
 */
public class NoTouchScrollRecyclerView extends RecyclerView {

	public NoTouchScrollRecyclerView(Context context) {
		super(context);
	}

	public NoTouchScrollRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return false;
	}
}
