/*
 * Binds an input component to an editable field with an optional title, a hint, and a keyboard
 * type chosen by the component's plugin. Each edit is written back to the component's value.
 * bindData removes the shared text watcher before setting the text and adds it again at the end,
 * so its own setText calls are not echoed back into the component. For the CONTACTS plugin, the
 * latest text is also kept in the static contactsText. Unlike most holders here, this one has no
 * @ScanEvent or bound root view.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;

public class InputViewHolder extends PurchaseViewHolder {

    protected EditText inputView;
    protected TextView titleView;

    /**
     * Static, so it is shared by every instance. It holds the text of the most recently edited
     * CONTACTS input, stays null until such an edit, and persists until overwritten.
     */
    public static String contactsText;

    public InputViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_holder_input, null);
        inputView = (EditText) view.findViewById(R.id.et_input);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void bindData() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        InputComponent component = (InputComponent) this.component;
        // Without this removal, the setText below would fire afterTextChanged and write the value
        // straight back into the component.
        inputView.removeTextChangedListener(textWatcher);

        String title = component.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        String hint = component.getPlaceholder();

        // A null or empty placeholder clears the hint, so a hint from an earlier bind of this
        // reused view does not linger.
        if (hint == null || hint.isEmpty()) {
            inputView.setHint("");
        } else {
            inputView.setHint(hint);
        }

        String text = component.getValue();
        // Null or empty values likewise clear the field, instead of leaving text from a previous
        // component.
        if (text == null || text.isEmpty()) {
            inputView.setText("");
        } else {
            inputView.setText(text);
        }

        InputComponentPlugin plugin = component.getPlugin();
        // CONTACTS gets a numeric keyboard. Every other plugin value gets plain text input.
        switch (plugin) {
            case CONTACTS:
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // Re-attached last, so only edits made after the bind reach the component.
        inputView.addTextChangedListener(textWatcher);
    }

    /**
     * Only afterTextChanged acts: it reads the holder's current component at each edit, so it
     * follows whatever component was bound most recently.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            String text = s.toString();

            InputComponent component = (InputComponent) InputViewHolder.this.component;
            if (component.getPlugin() == InputComponentPlugin.CONTACTS) {
                // The shared contacts text is updated before the component value. Other plugins
                // leave it untouched.
                contactsText = text;
            }

            component.setValue(text);
        }
    };
}
