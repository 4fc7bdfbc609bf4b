/*
 * Positive-button listener for ConfirmDialog2: dismisses the dialog first, then reports true to
 * the callback.
 */
package unnamed;

import android.content.DialogInterface;

class ConfirmClickListener2 implements DialogInterface.OnClickListener {

    final ConfirmDialog2 owner;

    final ConfirmCallback callback;

    ConfirmClickListener2(ConfirmDialog2 parent, ConfirmCallback callback) {
        owner = parent;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onResult(true);
    }
}
