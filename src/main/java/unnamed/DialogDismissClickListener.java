/*
 * Click listener that only dismisses the dialog's underlying dialog and, unlike the confirm
 * listener, does not call confirm().
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.dialog.BaseDialog;

public class DialogDismissClickListener implements View.OnClickListener{

    final BaseDialog baseDialog;

    public DialogDismissClickListener(BaseDialog baseDialog) {
        this.baseDialog = baseDialog;
    }

    @Override
    public void onClick(View v) {
        baseDialog.dialog.dismiss();
    }
}
