/*
 * Extends ViewPager so it takes over a gesture only after the gesture reaches this view's own
 * touch handling. Interception stays off until onTouchEvent turns the first move into a down.
 * IllegalArgumentException from the base pager is swallowed.
 */
package com.taobao.cun;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pnf.dex2jar2;

public class ImageViewPager extends ViewPager {
    	
	   private boolean swipeStarted=false;

	    public ImageViewPager(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    public ImageViewPager(Context context) {
	        super(context);
	    }

	    @Override
	    public boolean onInterceptTouchEvent(MotionEvent ev) {
	        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
	        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
	        if (action == MotionEvent.ACTION_DOWN) {
	            // Each new gesture starts with no swipe, so children get the touch first.
	            swipeStarted = false;
	        }
	        if (swipeStarted) {
	            try {
	                return super.onInterceptTouchEvent(ev);
	            } catch (IllegalArgumentException e) {
	            }
	        }
	        return false;
	    }

	    @Override
	    public boolean onTouchEvent(MotionEvent ev) {
	        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
	        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
	        if (!swipeStarted && action == MotionEvent.ACTION_MOVE) {
	            swipeStarted = true;
	            // The first move is replayed as a down, so the base pager starts its drag from
	            // this point.
	            ev.setAction(MotionEvent.ACTION_DOWN);
	        }
	        try {
	            return super.onTouchEvent(ev);
	        } catch (IllegalArgumentException e) {
	        }
	        return true;
	    }

	    @Override
	    public boolean dispatchTouchEvent(MotionEvent ev) {
	        if (!super.dispatchTouchEvent(ev)) {
	            onTouchEvent(ev);
	        }
	        // Returning true claims the event, so the rest of the gesture keeps coming to this
	        // view.
	        return true;
	    }
	}
