/*
 * Draws a row of page dots for a scroller: generatePageControl rebuilds one ImageView per page and
 * marks the current index with the selected drawable. Binding reads the scroller's child count
 * once and draws the first state. It then installs a scroll callback that redraws on each page
 * change and passes the index on to the listener set through setScrollToScreenCallback.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.icbu.openatm.R;

/**
 * 
 * 界面分页指示器
 *
 */
public class PageControlView extends LinearLayout {
	private Context context;
	/**
	 * Fixed at bind time, so pages added to the scroller later get no dot until
	 * bindScrollViewGroup is called again.
	 */
	private int pageCount;
	private scrollSreenCallback scrollToScreenCallback;

	public void bindScrollViewGroup(ViewScroller scrollerLayout) {
		pageCount = scrollerLayout.getChildCount();
		generatePageControl(scrollerLayout.getCurrentScreenIndex());
		// The scroller now reports page changes to this callback, which updates the dots before
		// notifying the outside listener.
		scrollerLayout.setScrollToScreenCallback(new ViewScroller.ScrollToScreenCallback() {
			@Override
			public void onScrollToScreen(int which) {
				generatePageControl(which);
				if(scrollToScreenCallback != null) {
					scrollToScreenCallback.onScrollToScreen(which);
				}
			}
		});
	}

	public void bindScrollViewGroup(CycViewScroller scrollerLayout) {
		pageCount = scrollerLayout.getChildCount();
		generatePageControl(scrollerLayout.getCurrentScreen());
		scrollerLayout.setScrollToScreenCallback(new ViewScroller.ScrollToScreenCallback() {
			@Override
			public void onScrollToScreen(int which) {
				generatePageControl(which);
				if(scrollToScreenCallback != null) {
					scrollToScreenCallback.onScrollToScreen(which);
				}
			}
		});
	}

	public PageControlView(Context context) {
		super(context);
		initContext(context);
	}

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initContext(context);
	}

	private void initContext(Context context) {
		this.context = context;
	}

	public void generatePageControl(int currentPage) {

		// Every call rebuilds all dots from scratch; a currentPage outside 0..pageCount-1 leaves
		// every dot unselected, and a pageCount of 0 leaves the row empty.
		removeAllViews();
		ImageView image = null;

		for (int i = 0; i < pageCount; i++) {// 动态在LinearLayout里面添加每一页对应的指示图片
			image = new ImageView(context);// 获取imagveview对象
			if (currentPage == i) {// 用来判断将已选择状态图片设置为选择图片
			  image.setImageResource(R.drawable.selected);
			} else {
			  image.setImageResource(R.drawable.unselected);
			}
			// Only the gaps get right padding: with 3 pages, dots 0 and 1 are padded and the last
			// is not.
			if (i < pageCount - 1) {
		        image.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.common_unit_margin), 0); //设置item之间的间距
		    }
			addView(image);
		}

	}
	
	public void setScrollToScreenCallback(scrollSreenCallback scrollToScreenCallback) {
		this.scrollToScreenCallback = scrollToScreenCallback;
	}

	public interface scrollSreenCallback{
		public void onScrollToScreen(int which);
	}
}
