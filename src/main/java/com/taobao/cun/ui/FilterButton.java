package com.taobao.cun.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * A sort button of the search result bar: checked while its sort is the current one; its state
 * mode tells the direction shown beside the text, 1 falling and 2 rising.
 */
public class FilterButton extends CheckedTextView {

    private int stateMode;

    public FilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateMode(int stateMode) {
        this.stateMode = stateMode;
        setCompoundDrawablesWithIntrinsicBounds(0, 0,
                stateMode == 1 ? android.R.drawable.arrow_down_float : android.R.drawable.arrow_up_float, 0);
    }
}
