/*
 * Handles cancelling the calendar dialog, for example with the back key. It notifies the step
 * callback and then closes the dialog, so the next dialog is inflated fresh.
 */
package unnamed;

import android.content.DialogInterface;

class CalendarCancelListener implements DialogInterface.OnCancelListener {
    final AuthStepCallback listener;
    final CalendarPlugin owner;

    CalendarCancelListener(CalendarPlugin owner, AuthStepCallback listener){
        this.owner=owner;
        this.listener=listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onCancel();
        owner.closeDialog();
    }
}
