/*
 * On dismiss, notifies the ConfirmDialog through access$6000 first, and then clears the dismiss
 * and cancel listeners of the access$5700 dialog if it exists.
 */
package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

class OwnerDismissListener implements DialogInterface.OnDismissListener {
    final ConfirmDialog owner;

    OwnerDismissListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Exist.b(Exist.a() ? 1 : 0);
        ConfirmDialog.access$6000(this.owner);
        // The listeners are cleared only after the notification, so that dialog invokes no dismiss
        // or cancel listener afterwards.
        if(ConfirmDialog.access$5700(this.owner) != null) {
            ConfirmDialog.access$5700(this.owner).setOnDismissListener(null);
            ConfirmDialog.access$5700(this.owner).setOnCancelListener(null);
        }

    }
}
