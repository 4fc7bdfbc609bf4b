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

    public InputTextWatcher(InputViewHolder paramInputViewHolder)
    {
        this.holder = paramInputViewHolder;
    }

    public void afterTextChanged(Editable paramEditable)
    {
        String value = paramEditable.toString();
        // Every edit is written back into the holder's component, which must be an InputComponent.
        InputComponent inputComponent = (InputComponent)this.holder.component;
        inputComponent.setValue(value);
        // For contact-type inputs, the text is also kept in a static field shared by all holders.
        if (inputComponent.getPlugin() == InputComponentPlugin.CONTACTS)
            InputViewHolder.cellPhoneNum = value;
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }

    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }
}
