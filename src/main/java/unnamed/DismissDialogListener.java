package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

/**
 * Dismisses the dialog that SearchNotFoundDialogTask shows when its only button is pressed; the
 * parent reference is held but not read.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {

    final SearchNotFoundDialogTask parent;
    
    DismissDialogListener(SearchNotFoundDialogTask searchNotFoundDialogTask) {
        this.parent = searchNotFoundDialogTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        dialog.dismiss();
    }
}
