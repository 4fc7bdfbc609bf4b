/*
 * Binds an InputComponent to a single EditText by setting its hint, its current text and its
 * keyboard type. It also attaches an InputTextWatcher built with this holder. The watcher is
 * detached at the start of bindData and reattached at the end, so text written here from the
 * component does not reach it.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;

import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;
import unnamed.InputTextWatcher;

public class InputViewHolder extends PurchaseViewHolder {

    public static String cellPhoneNum = null;

    protected EditText editText;

    public InputViewHolder(Context activity) {
        super(activity);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_input, null);
        editText = (EditText)view.findViewById(R.id.et_input);
        return view;
    }

    @Override
    protected void bindData() {
        InputComponent inputComponent = (InputComponent) component;
        // setText fires TextWatcher callbacks, so removing the watcher first keeps the
        // programmatic value from being reported as typing. The add at the end depends on this
        // removal; without it the same watcher would be registered twice.
        editText.removeTextChangedListener(textWatcher);
        String hint = inputComponent.getPlaceholder();
        // A null or empty placeholder clears the hint, so a hint from an earlier bind does not
        // linger.
        if (hint == null || hint.isEmpty()) {
            editText.setHint("");
        } else {
            editText.setHint(hint);
        }
        String text = inputComponent.getValue();
        if (text == null || text.isEmpty()) {
            editText.setText("");
        } else {
            editText.setText(text);
        }
        
        InputComponentPlugin plugin = inputComponent.getPlugin();
        // Only the CONTACTS plugin gets a numeric keyboard. Every other plugin value gets plain
        // text input.
        switch(plugin) {
        case CONTACTS:
        	editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        	break;
        default:
        	editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        	break;
        }

        editText.addTextChangedListener(textWatcher);
    }

    /**
     * One watcher per holder, created with the object and reused on every bind.
     */
    private TextWatcher textWatcher = new InputTextWatcher(this);

}
