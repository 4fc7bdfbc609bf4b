/*
 * On a click, dismisses the LimitDialog first and then calls onLimitRefresh on the value from
 * LimitDialog.access$000.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.util.LimitDialog;

import pnf.this_.object.does.not.Exist;

public class LimitDialogRefreshClickListener implements View.OnClickListener {
    final LimitDialog dialog;

    public LimitDialogRefreshClickListener(LimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // Dismissal happens every time, even when access$000 yields null and no refresh follows.
        this.dialog.dismiss();
        if (LimitDialog.access$000(this.dialog) != null) {
            LimitDialog.access$000(this.dialog).onLimitRefresh();
        }
    }
}
