/*
 * Shows a clear icon on the right of a search field only while it holds text. The constructor
 * takes the left and right compound drawables declared for the view, sizes both to
 * search_icon_size and starts with only the left one. onPreDraw swaps the right icon in or out
 * when emptiness changes, and an ACTION_UP over the right edge clears the text.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alibaba.icbu.openatm.R;

public class SearchEditText extends EditText {
    
    private Drawable leftIcon;
    private Drawable clearIcon;
    private boolean isEmpty = true;
    
    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        int iconSize = getResources().getDimensionPixelSize(R.dimen.search_icon_size);
        
        leftIcon = getCompoundDrawables()[0];
        if(leftIcon != null){
            leftIcon.setBounds(0, 0, iconSize, iconSize);
        }
        
        clearIcon = getCompoundDrawables()[2];
        if(clearIcon != null){
            clearIcon.setBounds(0, 0, iconSize, iconSize);
        }
        setCompoundDrawables(leftIcon, null, null, null);
    }
    
    @Override
    public boolean onPreDraw() {
        // isEmpty starts true, which matches the constructor's layout without the clear icon.
        boolean nowEmpty = TextUtils.isEmpty(this.getText());
        if(isEmpty != nowEmpty){
            isEmpty = nowEmpty;
            if(isEmpty){
                setCompoundDrawables(leftIcon, null, null, null);
            }else{
                setCompoundDrawables(leftIcon, null, clearIcon, null);
            }
            // Returning false cancels this draw pass, so the next pass draws with the new
            // drawables.
            return false;
        }

        return super.onPreDraw();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The hit area is the icon's intrinsic width plus right padding, measured from the right
        // edge: width 600, icon 48 and padding 16 give x > 536. The event still goes on to super.
        if ((event.getAction() == MotionEvent.ACTION_UP) && clearIcon != null
                &&(event.getX()> (this.getWidth()- clearIcon.getIntrinsicWidth()- getPaddingRight())) ) {
            setText(null);
            if(leftIcon != null){
                setCompoundDrawables(leftIcon, null, null, null);
            }
        }

        return super.dispatchTouchEvent(event);
    }
}
