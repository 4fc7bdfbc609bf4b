package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

/**
 * Dismisses the alert that SearchNotFoundAlertTask shows when its only button is pressed; the
 * parent reference is held but not read.
 */
class DismissAlertListener implements DialogInterface.OnClickListener {

    final SearchNotFoundAlertTask parent;
    
    DismissAlertListener(SearchNotFoundAlertTask searchNotFoundAlertTask) {
        this.parent = searchNotFoundAlertTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        dialog.dismiss();
    }
}
