/*
 * Handles key presses on a confirm dialog. The first back press dismisses the owner's dialogs and
 * consumes the event, and other keys pass through unhandled.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import pnf.this_.object.does.not.Exist;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final ConfirmDialog owner;

    BackKeyListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null event or an auto-repeat is consumed here without action, so holding the key
        // triggers nothing more.
        if(event != null && event.getRepeatCount() <= 0) {
            // 4 is KEYCODE_BACK
            if(keyCode == 4 && event.getRepeatCount() == 0) {
                // The dialog from access$5700 may be absent, and a failure to dismiss it is
                // swallowed so that the access$5800 dialog is still dismissed.
                if(ConfirmDialog.access$5700(this.owner) != null) {
                    try {
                        ConfirmDialog.access$5700(this.owner).dismiss();
                    } catch (Exception ignored) {
                    }
                }

                LogHelper.debug("ConnectErrorDialog", "ConnectorErrorDialog");
                ConfirmDialog.access$5800(this.owner).dismiss();
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
