/*
 * Builds the floating page counter that ListRichView measures, positions and draws itself: a grey
 * TextView with white text and density-scaled margins. updatePageIndex turns positions into a page
 * string and lays the view out again when the text changes.
 */
package android.taobao.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class PageTip{
	private TextView tipView;
	private int marginRight;
	private int marginBottom;

	public PageTip(Context context, ViewGroup root){
		float density = context.getResources().getDisplayMetrics().density;
		tipView = new TextView(context);
		tipView.setPadding((int)(5 * density), 0, (int)(5 * density), 0);
		tipView.setTextSize(17);
		tipView.setBackgroundColor(Color.GRAY);
		tipView.setGravity(Gravity.CENTER);
		tipView.setText("0/0");
		tipView.setTextColor(Color.WHITE);
		tipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getResources().getDisplayMetrics();
		// 25dp from the list's right edge and 20dp from its bottom edge, scaled by screen density.
		marginRight = (int)(25.f * dm.density);
		marginBottom = (int)(20.f * dm.density);
	}

	public TextView getTipView(){
		return tipView;
	}

	/**
	 * Example: currentPosition 25, pageSize 10 and totalNum 53 give page 3 of (53+9)/10 = 6, shown
	 * as 3/6. A first visible child of 0 forces page 1, and a total of 0 or less shows the page
	 * number alone. pageSize must be nonzero.
	 */
	public void updatePageIndex(int currentPosition, int pageSize, int totalNum, int firstVisibleChild){
		boolean toBeMeasured = false;
		int currentpage;
		if(firstVisibleChild == 0)
			currentpage = 1;
		else
			currentpage = (currentPosition / pageSize + 1);
		int totalpage = (totalNum + pageSize - 1) / pageSize;
		String indexStr;
		if(totalNum > 0)
			indexStr = String.format("%s/%s", currentpage, totalpage);
		else
			indexStr = String.format("%s", currentpage);
		String old = null;
		if(tipView.getText() != null)
			old = tipView.getText().toString();
		if(indexStr != null && old != null){
			if(!old.equals(indexStr))
				toBeMeasured = true;
		}
		tipView.setText(indexStr);
		// New text can change the width, so the view is measured unconstrained and laid out again
		// with its right and bottom edges kept, growing leftward and upward.
		if(toBeMeasured){
			tipView.measure(0, 0);
			tipView.layout(tipView.getRight() - tipView.getMeasuredWidth(),
					tipView.getBottom() - tipView.getMeasuredHeight(), tipView.getRight(), tipView.getBottom());
		}
	}

	public int getMarginRight(){
		return marginRight;
	}

	public int getMarginBottom(){
		return marginBottom;
	}
}
