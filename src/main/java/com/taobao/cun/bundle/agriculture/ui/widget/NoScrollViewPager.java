/*
 * A ViewPager whose swipe paging can be switched off, and it starts switched off. While
 * shouldNotScroll is true, touch handling and interception both return false, so gestures go to
 * child and parent views and only code can change the page.
 */
package com.taobao.cun.bundle.agriculture.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

	private boolean shouldNotScroll = true;

	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setShouldNotScroll(boolean shouldNotScroll) {
		this.shouldNotScroll = shouldNotScroll;
	}

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (shouldNotScroll) {
			return false;
		} else {
			return super.onTouchEvent(ev);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Declining to intercept lets child views keep the whole gesture.
		if (shouldNotScroll) {
			return false;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}
}
