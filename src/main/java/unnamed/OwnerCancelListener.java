/*
 * When its dialog is cancelled, logs the event and, if access$5700 yields a dialog, clears that
 * dialog's dismiss and cancel listeners.
 */
package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

class OwnerCancelListener implements DialogInterface.OnCancelListener {
    final ConfirmDialog owner;

    OwnerCancelListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Exist.b(Exist.a() ? 1 : 0);
        LogHelper.debug("connectErrorDialog", "onCancelListener");
        // When access$5700 yields null there is nothing to detach. Otherwise both listeners are
        // removed so that dialog stops calling back.
        if(ConfirmDialog.access$5700(this.owner) != null) {
            ConfirmDialog.access$5700(this.owner).setOnDismissListener(null);
            ConfirmDialog.access$5700(this.owner).setOnCancelListener(null);
        }

    }
}
