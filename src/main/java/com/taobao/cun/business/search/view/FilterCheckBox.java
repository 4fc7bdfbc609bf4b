/*
 * A CheckBox whose look is set by updateUI: checked gives the pressed background drawable with
 * opaque white text, unchecked gives the normal drawable with grey text.
 */
package com.taobao.cun.business.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.taobao.cun.business.search.R;

public class FilterCheckBox extends CheckBox {

    public FilterCheckBox(Context context){
        super(context);
    }

    public FilterCheckBox(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public FilterCheckBox(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * Uses the argument rather than isChecked, so callers pass the new state, as
     * FilterHorizontalList does on each check change.
     */
    public void updateUI(boolean checked){
        if(checked){
            setBackgroundResource(R.drawable.filter_item_bg_pressed);
            setTextColor(0xFFFFFFFF);
        }else{
            setBackgroundResource(R.drawable.filter_item_bg_normal);
            setTextColor(0xFF6C6C6C);
        }
    }
}
