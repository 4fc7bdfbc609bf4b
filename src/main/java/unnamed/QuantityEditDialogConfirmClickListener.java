/*
 * Click listener that passes every click to the static QuantityEditDialog.confirm for the dialog
 * it was built with.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.dialog.QuantityEditDialog;

public class QuantityEditDialogConfirmClickListener implements View.OnClickListener
{
    final QuantityEditDialog dialog;

    public QuantityEditDialogConfirmClickListener(QuantityEditDialog paramQuantityEditDialog)
    {
        this.dialog = paramQuantityEditDialog;
    }

    public void onClick(View paramView)
    {
        QuantityEditDialog.confirm(this.dialog);
    }
}
