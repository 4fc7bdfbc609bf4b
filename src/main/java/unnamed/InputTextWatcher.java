/*
 * Text watcher that copies the edited text into the holder's InputComponent after each change.
 * When that component uses the CONTACTS plugin, the text is also kept in the static
 * InputViewHolder.cellPhoneNum.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.taobao.tao.purchase.ui.holder.InputViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;

public class InputTextWatcher
        implements TextWatcher
{
    final InputViewHolder holder;

    public InputTextWatcher(InputViewHolder holder)
    {
        this.holder = holder;
    }

    public void afterTextChanged(Editable editable)
    {
        String value = editable.toString();
        // The cast expects the holder's component to be an InputComponent; any other type throws
        // ClassCastException.
        InputComponent inputComponent = (InputComponent)this.holder.component;
        inputComponent.setValue(value);
        // cellPhoneNum is static, so the last edited CONTACTS input wins across all holders.
        if (inputComponent.getPlugin() == InputComponentPlugin.CONTACTS)
            InputViewHolder.cellPhoneNum = value;
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }
}
