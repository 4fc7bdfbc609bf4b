/*
 * Click listener that passes every click to the static QuantityEditDialog.cancel for the dialog it
 * was built with.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.dialog.QuantityEditDialog;

public class QuantityEditDialogCancelClickListener implements View.OnClickListener
{
    final QuantityEditDialog dialog;

    public QuantityEditDialogCancelClickListener(QuantityEditDialog paramQuantityEditDialog)
    {
        this.dialog = paramQuantityEditDialog;
    }

    public void onClick(View paramView)
    {
        QuantityEditDialog.cancel(this.dialog);
    }
}
