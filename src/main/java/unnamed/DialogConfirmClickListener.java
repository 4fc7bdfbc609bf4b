/*
 * Confirm-button listener that dismisses the dialog first and then posts a DialogConfirmTask, so
 * confirm() runs on a later pass of the current thread's looper rather than inside the click.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.taobao.tao.purchase.ui.dialog.BaseDialog;

public class DialogConfirmClickListener implements View.OnClickListener{

    final BaseDialog baseDialog;

    public DialogConfirmClickListener(BaseDialog baseDialog) {
        this.baseDialog = baseDialog;
    }

    @Override
    public void onClick(View v) {
        baseDialog.dialog.dismiss();
        new Handler().post(new DialogConfirmTask(this));
    }
}
