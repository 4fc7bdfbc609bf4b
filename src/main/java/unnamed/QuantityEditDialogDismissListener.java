package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.taobao.tao.purchase.ui.dialog.QuantityEditDialog;

public class QuantityEditDialogDismissListener implements DialogInterface.OnDismissListener
{
    final QuantityEditDialog dialog;

    public QuantityEditDialogDismissListener(QuantityEditDialog paramQuantityEditDialog)
    {
        this.dialog = paramQuantityEditDialog;
    }

    public void onDismiss(DialogInterface paramDialogInterface)
    {
        InputMethodManager localInputMethodManager = (InputMethodManager)this.dialog.etNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, so it runs only when the flag says the keyboard is
        // showing. The flag is then cleared.
        if (this.dialog.isInputMethodShow)
            localInputMethodManager.toggleSoftInput(0, 2);
        this.dialog.isInputMethodShow = false;
    }
}
