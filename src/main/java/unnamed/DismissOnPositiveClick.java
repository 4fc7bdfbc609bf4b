/*
 * Default positive-button handler installed by CartDialog's setup. A click only dismisses the
 * dialog until setPositiveListener replaces this handler.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class DismissOnPositiveClick implements View.OnClickListener {
    final CartDialog dialog;

    DismissOnPositiveClick(CartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        this.dialog.dismiss();
    }
}
