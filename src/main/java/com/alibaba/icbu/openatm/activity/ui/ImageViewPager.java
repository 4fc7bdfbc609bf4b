/*
 * Lets a ViewPager's children handle touches first and takes over a swipe only once the pager
 * itself sees a move, using the swipeInProgress flag shared by the dispatch, intercept and touch
 * methods.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageViewPager extends ViewPager{
  

	public ImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewPager(Context context) {
		super(context);
	}
	
	
	/**
	 * Set by the first move reaching onTouchEvent and cleared on each ACTION_DOWN; until it is
	 * set, children keep every event.
	 */
	private boolean swipeInProgress = false;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean intercept = false;
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		
		if (action == MotionEvent.ACTION_DOWN)
		{
			swipeInProgress = false;
		}
		
		if (swipeInProgress == true)
		{
			try
			{
				intercept = super.onInterceptTouchEvent(event);
			}
			catch (IllegalArgumentException ex)
			{
				// ignored
			}
		}
		return intercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (swipeInProgress == false && action == MotionEvent.ACTION_MOVE)
		{
			swipeInProgress = true;
			// Replayed as a down so the pager begins its drag from this point.
			event.setAction(MotionEvent.ACTION_DOWN);
		}

		try
		{
			result = super.onTouchEvent(event);
		}
		catch (IllegalArgumentException ex)
		{
			// ignored
		}
		return result;
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
      
		if (!super.dispatchTouchEvent(event)) {
			
			onTouchEvent(event);
		}
		// Always true, so this view keeps getting the rest of the gesture even when neither it nor
		// a child consumed the event.
		return true;
	}
	
}
