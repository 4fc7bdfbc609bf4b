/*
 * Click handler that dismisses the owning ConfirmDialog and then shows the dialog from access$5800
 * in its place.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class ReshowListener implements View.OnClickListener {
    final ConfirmDialog owner;

    ReshowListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        this.owner.dismiss();
        ConfirmDialog.access$5800(this.owner).show();
    }
}
