/*
 * Click handler that passes the click to its ConfirmDialog through access$5900, with neither the
 * view nor any other argument.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class OwnerActionListener implements View.OnClickListener {
    final ConfirmDialog owner;

    OwnerActionListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        ConfirmDialog.access$5900(this.owner);
    }
}
