/*
 * Cancel listener for the blacklisted-target prompt; it re-enables the add button captured at
 * construction, not the dialog view passed to onClick.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class ReenableAuthViewClickListener implements View.OnClickListener {

    final AddFriendWithAuthClickListener owner;
    final View view;


    ReenableAuthViewClickListener(AddFriendWithAuthClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.view.setEnabled(true);
    }
}
