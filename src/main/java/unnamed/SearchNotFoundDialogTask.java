package unnamed;

import android.app.AlertDialog;

import pnf.this_.object.does.not.Exist;

/**
 * Shows the not-found dialog posted when the result's first entry is null; the button only
 * dismisses it.
 */
class SearchNotFoundDialogTask implements Runnable {

    final ContactProfileCallback parent;
    
    SearchNotFoundDialogTask(ContactProfileCallback contactProfileCallback) {
        this.parent = contactProfileCallback;
    }

    @Override
    public void run() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        new AlertDialog.Builder(this.parent.activity).setMessage(R.string.search_friend_not_found_message).setPositiveButton(R.string.ensure, new DismissDialogListener(this)).show();
    }
}
