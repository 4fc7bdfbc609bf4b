/*
 * Makes a RelativeLayout square, using its measured width as the side length for both dimensions.
 */
package com.taobao.cun.bundle.personalcenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SqureRelativeLayout extends RelativeLayout {

	public SqureRelativeLayout(Context context) {
		super(context);
	}

	public SqureRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SqureRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)  
    {  
        // getDefaultSize(0, spec) takes the spec's size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED; this call only supplies the width read next, since super.onMeasure sets the
        // final size.
        setMeasuredDimension(  
                getDefaultSize(0, widthMeasureSpec),  
                getDefaultSize(0, heightMeasureSpec));  
        
        // 以宽度作为边长，保持正方形
        int childSquareSize = getMeasuredWidth();  
        
        int childSquareWidthSpec = MeasureSpec  
                .makeMeasureSpec(childSquareSize, MeasureSpec.EXACTLY);  
  
        int childSquareHeightSpec = MeasureSpec  
                .makeMeasureSpec(childSquareSize, MeasureSpec.EXACTLY);  
  
        // An exact width of 300 px with a height spec of 800 px measures as 300 by 300.
        super.onMeasure(childSquareWidthSpec, childSquareHeightSpec);  
    }  

}
