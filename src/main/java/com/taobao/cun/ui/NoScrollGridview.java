/*
 * Grid that measures itself at its full content height instead of scrolling internally, for
 * placing inside another scrolling container.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridview extends GridView{

    public NoScrollGridview(Context context) {
        super(context);
    }

    public NoScrollGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {    
	    // MeasureSpec keeps the mode in the top two bits, so the size must fit in the remaining
	    // 30. AT_MOST with that size lets every row be measured.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);    
	    super.onMeasure(widthMeasureSpec, expandSpec);                
	}

}
