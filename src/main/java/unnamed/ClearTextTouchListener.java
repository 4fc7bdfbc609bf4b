/*
 * Clears a ClearableEditText when a touch is released over its right-hand compound drawable. It
 * notifies the field's clear listener first, then empties the text and calls the field's cleared
 * hook.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.cun.ui.ClearableEditText;

public class ClearTextTouchListener implements View.OnTouchListener {
    final ClearableEditText editText;

    public ClearTextTouchListener(ClearableEditText editText) {
        this.editText = editText;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ClearableEditText clearableEditText = editText;
        // Index 2 of getCompoundDrawables is the right drawable. When it is absent, no touch can
        // clear the text.
        boolean fromUser = clearableEditText.getCompoundDrawables()[2] != null;
        if (fromUser) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A hit counts only right of the width minus the right padding minus the icon
                // width. For example, width 600, padding 20 and icon 48 need x > 532.
                boolean onIcon = event.getX() > clearableEditText.getWidth()
                        - clearableEditText.getPaddingRight()
                        - editText.clearDrawable.getIntrinsicWidth();
                if (onIcon) {
                    if (editText.clearListener != null)
                        editText.clearListener.onClear();
                    clearableEditText.setText("");
                    editText.onTextCleared();
                }
            }
        }
        // Returning false leaves the event to the field's own touch handling.
        return false;
    }
}
