/*
 * Default negative-button handler for CartDialog. A click only dismisses the dialog, which does
 * nothing if it is not showing.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class DismissOnNegativeClick implements View.OnClickListener {
    final CartDialog dialog;

    DismissOnNegativeClick(CartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        this.dialog.dismiss();
    }
}
