/*
 * Shows or hides one view depending on the list's scroll offset, reported by BehaviorManager
 * through onScrolled. The offset at which item "from" is first visible becomes the start bound;
 * item "to" gives the end bound. The view is visible while topPosition lies between the bounds.
 * Within gradientSize pixels of either bound, its alpha fades linearly.
 */
package com.taobao.cun.ui.dynamic.behavior;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.behavior.framework.IOnScroll;
import com.taobao.cun.util.StringUtil;

public class ScrollBehavior implements IOnScroll {
	// Marks an offset that has not been reached yet
	private final int defaultOffset = 1000000;
	private View view;
	private int startOffset = defaultOffset;
	private int endOffset = defaultOffset;

	private int fromPosition;
	private int toPosition;
	private int gradientSize;

	public ScrollBehavior(View view, JSONObject ext) {
		this.view = view;
		fromPosition = StringUtil.parseIntOrDefault(ext.getString("from"), 0);
		// Defaults to Integer.MAX_VALUE, so without "to" the end bound stays at defaultOffset.
		toPosition = StringUtil.parseIntOrDefault(ext.getString("to"), Integer.MAX_VALUE);

		boolean isDp = false;
		String gradientStr = ext.getString("gradient");
		// "12dp" becomes 12 passed through UIHelper.toPixels, "12px" becomes 12, and a bare "12"
		// is taken as pixels.
		if (gradientStr != null && (gradientStr.endsWith("dp") || gradientStr.endsWith("px"))) {
			isDp = gradientStr.endsWith("dp");
			gradientStr = gradientStr.substring(0, gradientStr.length() - 2);
		}
		gradientSize = StringUtil.parseIntOrDefault(gradientStr, 0);
		if (isDp) {
			gradientSize = UIHelper.toPixels(gradientSize, CunAppContext.getApplication().getResources());
		}

		// A missing, unparsable or zero gradient falls back to 40 passed through
		// UIHelper.toPixels.
		if (gradientSize == 0) {
			gradientSize = UIHelper.toPixels(40, CunAppContext.getApplication().getResources());
		}
	}

	@Override
	public void onScrolled(int firstVisibleItem, int scrollPosition, int visibleItemCount, int topPosition) {
		boolean forceShow = false;
		// The bounds are rewritten every time the item is first visible, so they follow updates to
		// the height cache.
		if (firstVisibleItem == fromPosition) {
			startOffset = scrollPosition;
		} else {
			// If the list is already past fromPosition before the start bound was ever recorded,
			// the view is shown anyway.
			forceShow = firstVisibleItem > fromPosition && startOffset == defaultOffset;
		}
		if (firstVisibleItem == toPosition) {
			endOffset = scrollPosition;
		}
		// Both bounds start at 1000000, so until the start is recorded the view is GONE unless
		// forced.
		this.view.setVisibility((((topPosition >= startOffset && topPosition <= endOffset) || forceShow)) ? View.VISIBLE : View.GONE);

		if (gradientSize > 0) {
			int distanceStart = topPosition - startOffset;
			int distanceEnd = endOffset - topPosition;

			// With start 500 and gradient 100, topPosition 550 gives alpha 0.5, and 600 or more,
			// away from the end, gives 1.
			if (distanceStart > 0 && distanceStart < gradientSize) {
				this.view.setAlpha((distanceStart + 0.0f) / gradientSize);
			} else if (distanceEnd > 0 && distanceEnd < gradientSize) {
				this.view.setAlpha((distanceEnd + 0.0f) / gradientSize);
			} else {
				this.view.setAlpha(1.0f);
			}
		}
	}
}
