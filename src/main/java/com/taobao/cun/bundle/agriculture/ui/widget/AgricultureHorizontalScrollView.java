/*
 * A horizontal scroll view that reports every scroll offset change to one registered listener and
 * passes along the view that last received a touch. onTouchEvent stores this in touchedView, and
 * onScrollChanged later hands that reference to the listener. If a scroll happens before the first
 * touch, the listener therefore gets null as its view argument.
 */
package com.taobao.cun.bundle.agriculture.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.pnf.dex2jar2;

public class AgricultureHorizontalScrollView extends HorizontalScrollView{

	private Context context;
	private ScrollViewListenner listener;
	/**
	 * Set to this on each touch event and null until the first one.
	 */
	private AgricultureHorizontalScrollView touchedView;
	
	public AgricultureHorizontalScrollView(Context context) {
		super(context);
		this.context = context;
	}

	public AgricultureHorizontalScrollView(Context context, AttributeSet attrs){
		super(context, attrs);
		this.context = context;
	}

	public AgricultureHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		touchedView = this;
		return super.onTouchEvent(ev);
	}
	
	@Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (listener != null) {
			// The listener runs before the superclass update, with l and t as the new offsets and
			// oldl and oldt as the previous ones.
			listener.onScrolled(touchedView, l, t, oldl, oldt);
		}
		super.onScrollChanged(l,t,oldl,oldt);
    }
	
	public interface ScrollViewListenner {

		public void onScrolled(AgricultureHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
	}
	
	public void setScrollViewListenner(ScrollViewListenner listener) {
		this.listener = listener;
	}
}
