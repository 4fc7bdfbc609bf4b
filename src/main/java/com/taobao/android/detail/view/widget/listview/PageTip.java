/*
 * Builds and updates a gray badge TextView showing the current page, or page/total when the total
 * is known, for a list view that measures, positions and draws the badge itself. The constructor
 * fixes the styling and the density-scaled corner offsets. updatePageIndex works out the page from
 * an item index and re-measures the badge when its text changes.
 */
package com.taobao.android.detail.view.widget.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class PageTip {
	private TextView pageTextView;
	private int horizontalOffset,verticalOffset;
	public PageTip(Context context, ViewGroup vg){
		float scale = context.getResources().getDisplayMetrics().density;
		pageTextView = new TextView(context);
		pageTextView.setPadding((int)(5 * scale), 0,(int)(5 * scale) , 0);
		pageTextView.setTextSize(17);
		pageTextView.setBackgroundColor(Color.GRAY);
		pageTextView.setGravity(Gravity.CENTER);
		pageTextView.setText("0/0");
		pageTextView.setTextColor(Color.WHITE);
		pageTextView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
					ViewGroup.LayoutParams.WRAP_CONTENT));
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		horizontalOffset =(int)(25 * dm.density);
		verticalOffset = (int)(20 * dm.density);
	}
	
	/**
	 * 更新页码
	 * @param currentIndex 调用前须先加上cachecount
	 * @param pageSize
	 * @param totalNum
	 * @param lastPageIndex
	 */
	public void updatePageIndex(int currentIndex, int pageSize, int totalNum, int lastPageIndex){
		// pageSize must be positive because both divisions use it. A lastPageIndex of 0 forces
		// page 1; otherwise currentIndex 24 with page size 10 gives page 3.
		int page = 1;
		if(lastPageIndex==0){
			page = 1;
		}else{
			page = currentIndex / pageSize+1;
		}
		// Rounds up: 25 items at page size 10 make 3 pages.
		int total = (totalNum + pageSize - 1) / pageSize;
		String text = null;
		if (totalNum > 0)
			text = String.format("%s/%s", page, total);
		else
			text = String.format("%s", page);
		String oldText = null;
		if(pageTextView.getText()!=null)
			oldText = pageTextView.getText().toString();
		// Only a change of text triggers re-measuring. measure(0,0) passes unspecified specs, and
		// keeping the right and bottom edges makes the badge grow left and up from its corner.
		boolean req_layout = false;
		if(text==null||oldText==null)
			req_layout = false;
		else if(!oldText.equals(text))
			req_layout = true;
		else
			req_layout = false;
		pageTextView.setText(text);
		if (req_layout) {
			pageTextView.measure(0,0);
			pageTextView.layout(
					pageTextView.getRight() - pageTextView.getMeasuredWidth(),
					pageTextView.getBottom()- pageTextView.getMeasuredHeight(),
					pageTextView.getRight(),
					pageTextView.getBottom());
		}
	}
	
	public TextView getTextView(){
		return pageTextView;
	}

	public int getHorizontalOffset() {
		return horizontalOffset;
	}

	public int getVerticalOffset() {
		return verticalOffset;
	}
}
