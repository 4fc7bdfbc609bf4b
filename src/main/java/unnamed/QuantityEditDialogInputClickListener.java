/*
 * Click listener that sets the dialog's isInputMethodShow flag, which the dismiss listener reads
 * to decide whether to hide the keyboard.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.dialog.QuantityEditDialog;

public class QuantityEditDialogInputClickListener implements View.OnClickListener
{
    final QuantityEditDialog dialog;

    public QuantityEditDialogInputClickListener(QuantityEditDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        this.dialog.isInputMethodShow = true;
    }
}
