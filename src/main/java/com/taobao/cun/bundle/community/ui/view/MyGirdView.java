/*
 * Replaces the height constraint on every measure so the grid sizes to all its rows rather than to
 * the space offered.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.pnf.dex2jar2;

/**
 * 使GridView可以在scrollView中正常展示全部项
 *
 */
public class MyGirdView extends GridView{

	public MyGirdView(Context context) {
		super(context);
	}

	public MyGirdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGirdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	 @Override  
     public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
         dex2jar2.b(dex2jar2.a() ? 1 : 0);
         // Integer.MAX_VALUE >> 2 is a very large size that still fits the 30 bits a MeasureSpec
         // keeps for size; with AT_MOST, GridView sums the heights of all rows.
         int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                 MeasureSpec.AT_MOST);  
         super.onMeasure(widthMeasureSpec, expandSpec); 
     } 
}
