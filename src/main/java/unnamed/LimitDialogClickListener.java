/*
 * On a click, passes the clicked view to LimitDialog.access$100. It then calls onLimitRefresh on
 * the value from access$000 when that value is non-null.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.util.LimitDialog;

import pnf.this_.object.does.not.Exist;

public class LimitDialogClickListener implements View.OnClickListener {
    final LimitDialog dialog;

    public LimitDialogClickListener(LimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // This runs whether or not a refresh target exists; only the onLimitRefresh call is
        // guarded.
        LimitDialog.access$100(this.dialog, v);
        if (LimitDialog.access$000(this.dialog) != null) {
            LimitDialog.access$000(this.dialog).onLimitRefresh();
        }
    }
}
