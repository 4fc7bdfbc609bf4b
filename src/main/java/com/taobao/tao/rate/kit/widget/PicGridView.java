/*
 * Grid view that lays out at full content height and reports taps that land on empty space outside
 * its items. dispatchTouchEvent tracks only events outside any item: it arms on a down and, on the
 * matching up, fires OnNoItemClickListener when the press was short and barely moved. Every event
 * still goes on to normal GridView handling.
 */
package com.taobao.tao.rate.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.util.Calendar;

public class PicGridView extends GridView {

	private static final int MAX_CLICK_DURATION = 400;
	private static final int MAX_CLICK_DISTANCE = 10;

	private long mDownEventTime;
	private float mDownX;
	private float mDownY;
	private boolean mWaitForUpEvent;
	private OnNoItemClickListener mNoItemClickListener;

	public PicGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PicGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PicGridView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A MeasureSpec stores its size in 30 bits, so Integer.MAX_VALUE >> 2 is about the largest
		// size AT_MOST can carry, letting the grid measure every row instead of scrolling.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);// 以最大高度测量，展开全部子项
	}

	public interface OnNoItemClickListener {
		void onNoItemClick();
	}

	public void setNoItemClickListener(OnNoItemClickListener listener) {
		this.mNoItemClickListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		if (pointToPosition((int) ev.getX(), (int) ev.getY()) == -1) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				mWaitForUpEvent = true;
				mDownEventTime = Calendar.getInstance().getTimeInMillis();
				mDownX = ev.getX();
				mDownY = ev.getY();
			} else if (mWaitForUpEvent && ev.getAction() == MotionEvent.ACTION_UP) {
				mWaitForUpEvent = false;
				// Example: a down at (5,5) and an up at (11,13) give a distance of 10, which is
				// not under MAX_CLICK_DISTANCE, so no callback. An up that lands on an item is not
				// seen here and leaves the flag armed.
				if (Calendar.getInstance().getTimeInMillis() - mDownEventTime < MAX_CLICK_DURATION
						&& distance(mDownX, mDownY, ev.getX(), ev.getY()) < MAX_CLICK_DISTANCE
						&& mNoItemClickListener != null) {
					mNoItemClickListener.onNoItemClick();
				}
				mDownEventTime = 0;
				mDownX = 0;
				mDownY = 0;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private static float distance(float x1, float y1, float x2, float y2) {
		float dx = x1 - x2;

		float dy = y1 - y2;
		float distanceInPx = (float) Math.sqrt(dx * dx + dy * dy);
		return distanceInPx;

	}
}
