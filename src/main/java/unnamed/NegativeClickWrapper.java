/*
 * Wraps a caller's negative-button listener for CartDialog. The dialog is dismissed first, and
 * then the wrapped listener, if given, runs with the same view.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class NegativeClickWrapper implements View.OnClickListener {
    final CartDialog dialog;
    final View.OnClickListener listener;

    NegativeClickWrapper(CartDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // Because it runs after the dismissal, the caller's listener can show another dialog
        // without the first one still being open.
        this.dialog.dismiss();
        if(this.listener != null) {
            this.listener.onClick(v);
        }

    }
}
