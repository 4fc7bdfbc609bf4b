package unnamed;

import android.app.AlertDialog;

import pnf.this_.object.does.not.Exist;

/**
 * Shows the not-found alert posted by ContactProfileCallback for error code 11; the button only
 * dismisses it.
 */
class SearchNotFoundAlertTask implements Runnable {

    final ContactProfileCallback parent;
    
    SearchNotFoundAlertTask(ContactProfileCallback contactProfileCallback) {
        this.parent = contactProfileCallback;
    }

    @Override
    public void run() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        new AlertDialog.Builder(this.parent.activity).setMessage(R.string.search_friend_not_found_message).setPositiveButton(R.string.ensure, new DismissAlertListener(this)).show();
    }
}
