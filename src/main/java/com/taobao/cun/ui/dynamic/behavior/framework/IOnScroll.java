/*
 * Callback from BehaviorManager with the first visible item, scroll offsets and visible count.
 */
package com.taobao.cun.ui.dynamic.behavior.framework;

public interface IOnScroll {
	void onScrolled(int firstVisibleItem, int scrollPosition, int visibleItemCount, int topPosition);
}
