/*
 * Dismiss callback for QuantityEditDialog that hides the soft keyboard when the dialog's
 * isInputMethodShow flag says it is showing, then clears the flag.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.taobao.tao.purchase.ui.dialog.QuantityEditDialog;

public class QuantityEditDialogDismissListener implements DialogInterface.OnDismissListener
{
    final QuantityEditDialog dialog;

    public QuantityEditDialogDismissListener(QuantityEditDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onDismiss(DialogInterface dialogInterface)
    {
        InputMethodManager inputMethodManager = (InputMethodManager)this.dialog.etNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so the flag keeps it from being toggled open
        // when it was not showing.
        if (this.dialog.isInputMethodShow)
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // The flag is cleared on every dismiss, so the next showing starts from "hidden".
        this.dialog.isInputMethodShow = false;
    }
}
