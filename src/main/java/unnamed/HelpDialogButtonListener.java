/*
 * Handles the button inside the no-address help dialog: it forwards the click to the title view's
 * dialog listener and then closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.taobao.cun.bundle.TextTitleView;

class HelpDialogButtonListener implements View.OnClickListener {

    final HelpClickListener helpListener;
    final AlertDialog dialog;

    HelpDialogButtonListener(HelpClickListener helpListener, AlertDialog dialog) {
        this.helpListener = helpListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The title view's listener runs first, while the dialog is still showing.
        TextTitleView.dialogClickOf(helpListener.titleView).onClick(v);
        dialog.dismiss();
    }
}
