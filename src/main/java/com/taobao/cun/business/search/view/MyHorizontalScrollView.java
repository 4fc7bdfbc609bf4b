/*
 * A HorizontalScrollView that reports a click only for a touch that goes down and up without the
 * view scrolling in between.
 */
package com.taobao.cun.business.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView{
	//这个属性是为了不影响滚动时间的
	boolean touched = false;
	OnClickListener onClickListener;
	public MyHorizontalScrollView(Context context) {
		super(context);
	}
	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MyHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	/**
	 * The listener is kept here instead of being passed to super, so it is invoked only from
	 * onTouchEvent.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		this.setClickable(true);
		this.onClickListener = l;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()){
    	case MotionEvent.ACTION_DOWN:
    		touched = true;
    		break;
    	case MotionEvent.ACTION_UP:
    		if(touched){
    			touched=false;
    			if(onClickListener != null){
    				onClickListener.onClick(this);
    			}
    		}
    		break;
    }
		// Every event still goes to super, so scrolling keeps working.
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Any scroll during a touch cancels the pending click.
		touched=false;
	}
}
