/*
 * Dismiss listener for a LimitDialog's popup window. Its onDismiss takes no action, and the held
 * dialog is never touched when the popup closes.
 */
package unnamed;

import android.widget.PopupWindow;

import com.taobao.tao.util.LimitDialog;

import pnf.this_.object.does.not.Exist;

public class LimitDialogDismissListener implements PopupWindow.OnDismissListener {
    final LimitDialog dialog;

    public LimitDialogDismissListener(LimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
