package com.taobao.cun.ui.wheelview;

/**
 * Wheel scrolled listener interface. <br/>
 * The onScrollingStarted() and onScrollingFinished() are called whenever user
 * starts or finishes scrolling: <br/>
 * <li/> use onScrollingStarted() to highlight current selection <li/>
 * use onScrollingFinished() to unhighlight current selection. <br/>
 * It's not double-side.
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel
	 *            the wheel view whose scrolling is started
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * 
	 * @param wheel
	 *            the wheel view whose scrolling is ended
	 */
	void onScrollingFinished(WheelView wheel);
}
