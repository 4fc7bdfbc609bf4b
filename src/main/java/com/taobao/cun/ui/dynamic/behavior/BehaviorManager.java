/*
 * Converts AbsListView scroll callbacks into pixel scroll offsets for registered IOnScroll
 * listeners. childHeights caches the last seen height of each item, indexed by adapter position.
 * The offset is the sum of the heights above the first visible item. Items never laid out count as
 * 0. onScrollStateChanged does nothing.
 */
package com.taobao.cun.ui.dynamic.behavior;

import android.widget.AbsListView;

import com.taobao.cun.ui.dynamic.behavior.framework.IOnScroll;

import java.util.ArrayList;
import java.util.Arrays;

public class BehaviorManager {
	private ArrayList<IOnScroll> scrollListeners = new ArrayList<>();
	private int[] childHeights = new int[0];

	public void addListener(IOnScroll listener) {
		scrollListeners.add(listener);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void dispatchScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With no visible children there is no first child to read, so nothing is dispatched.
		if (visibleItemCount == 0) {
			return;
		}
		ensureCapacity(totalItemCount);
		recordChildHeights(view, firstVisibleItem);
		int scrollPosition = 0;
		for (int i = 0; i < firstVisibleItem; ++i) {
			scrollPosition += childHeights[i];
		}
		for (IOnScroll listener : scrollListeners) {
			// The last argument adds how far the first child has moved above the top: heights 100
			// and 120 with firstVisibleItem 2 give scrollPosition 220, and a child top of -30
			// gives 250.
			listener.onScrolled(firstVisibleItem, scrollPosition, visibleItemCount, scrollPosition - view.getChildAt(0).getTop());
		}
	}

	private void ensureCapacity(int totalItemCount) {
		if (childHeights.length < totalItemCount) {
			// Grows to twice the total minus the current length, keeping old heights: length 0 and
			// total 10 gives 20; length 20 and total 25 gives 30.
			childHeights = Arrays.copyOf(childHeights, 2 * totalItemCount - childHeights.length);
		}
	}

	private void recordChildHeights(AbsListView view, int firstVisibleItem) {
		int childCount = view.getChildCount();
		for (int i = 0; i < childCount; ++i) {
			// Child i on screen is taken to be adapter item firstVisibleItem + i.
			childHeights[firstVisibleItem + i] = view.getChildAt(i).getHeight();
		}
	}
}
