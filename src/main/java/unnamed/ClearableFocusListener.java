/*
 * Refreshes the clear icon of its ClearableEditText whenever any view it is attached to gains or
 * loses focus.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.ui.ClearableEditText;

public class ClearableFocusListener implements View.OnFocusChangeListener {
    final ClearableEditText editText;

    public ClearableFocusListener(ClearableEditText editText) {
        this.editText = editText;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        editText.updateClearIcon();
    }
}
