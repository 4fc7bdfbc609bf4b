/*
 * Cancelling the plain add-friend prompt re-enables the stored add-friend view; the clicked dialog
 * view is ignored.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class ReenableViewClickListener implements View.OnClickListener {

    final AddFriendClickListener owner;
    final View view;


    ReenableViewClickListener(AddFriendClickListener owner, View view){
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.view.setEnabled(true);
    }
}
