/*
 * Runnable that calls LimitDialog.access$200 on the held dialog, so that dialog step can be posted
 * and executed later.
 */
package unnamed;

import com.taobao.tao.util.LimitDialog;

import pnf.this_.object.does.not.Exist;

public class LimitDialogUpdateRunnable implements Runnable {
    final LimitDialog dialog;

    public LimitDialogUpdateRunnable(LimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        LimitDialog.access$200(this.dialog);
    }
}
