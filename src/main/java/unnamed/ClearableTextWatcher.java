/*
 * Keeps a ClearableEditText's clear icon in step with its content by refreshing it on every text
 * change. The before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.taobao.cun.ui.ClearableEditText;

public class ClearableTextWatcher implements TextWatcher {
    final ClearableEditText editText;

    public ClearableTextWatcher(ClearableEditText editText) {
        this.editText = editText;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called once the characters have been replaced, so updateClearIcon sees the new text.
        editText.updateClearIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
