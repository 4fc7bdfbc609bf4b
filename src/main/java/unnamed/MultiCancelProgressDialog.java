/*
 * Progress dialog that registers itself as its only platform cancel listener and passes each
 * cancel on to a list of listeners.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

public class MultiCancelProgressDialog extends ProgressDialog implements
        DialogInterface.OnCancelListener {

    public MultiCancelProgressDialog(Context context) {
        super(context);
    }

    private ArrayList<OnCancelListener> cancelListeners;

    @Override
    public void setOnCancelListener(final OnCancelListener listener) {
        super.setOnCancelListener(this);
        // Each call starts a fresh list holding only the given listener, dropping any added
        // before.
        cancelListeners = new ArrayList<OnCancelListener>();
        cancelListeners.add(listener);
    }

    public void addOnCancelListener(final OnCancelListener listener) {
        if (cancelListeners == null) {
            setOnCancelListener(listener);
        } else {
            // A listener already in the list, judged by equals, is not added twice.
            if (!cancelListeners.contains(listener)) {
                cancelListeners.add(listener);
            }
        }
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        if (cancelListeners != null) {
            // Listeners run in reverse order of registration, and null entries are skipped.
            for (int i = cancelListeners.size() - 1; i >= 0 ; i--) {
                if (cancelListeners.get(i) != null) {
                    cancelListeners.get(i).onCancel(dialog);
                }
            }
        }
    }
}
