/*
 * Click handler that dismisses the dialog from access$5800 and then the owning ConfirmDialog
 * itself, in that order.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class ConfirmDismissListener implements View.OnClickListener {
    final ConfirmDialog owner;

    ConfirmDismissListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        ConfirmDialog.access$5800(this.owner).dismiss();
        this.owner.dismiss();
    }
}
