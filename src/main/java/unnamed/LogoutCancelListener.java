/*
 * Cancel-button handler of the logout confirmation dialog. It dismisses the dialog and changes no
 * other state.
 */
package unnamed;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final LogoutClickListener owner;
    
    LogoutCancelListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
