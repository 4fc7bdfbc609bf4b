/*
 * Stores the adapter, but its onClick does nothing, so avatar taps on friend-request rows without
 * a song have no effect.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class FriendRequestClickListener implements View.OnClickListener {

    final FriendRequestAdapter adapter;

    FriendRequestClickListener(FriendRequestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
