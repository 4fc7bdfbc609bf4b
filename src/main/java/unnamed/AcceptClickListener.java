/*
 * Sends an accept for one friend request when its confirm button is clicked. It keeps the adapter,
 * request and row holder so that the AcceptHandler it creates can update that same row afterwards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class AcceptClickListener implements View.OnClickListener {

    final FriendRequestAdapter adapter;
    final TradeItem request;
    final FriendRequestAdapter.FriendRequestViewHolder holder;

    AcceptClickListener(FriendRequestAdapter adapter, TradeItem request, FriendRequestAdapter.FriendRequestViewHolder holder) {
        this.adapter = adapter;
        this.request = request;
        this.holder = holder;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        final String requestId = request.getName();
        // The request's name is the id here, and true marks an accept. AcceptHandler is passed in
        // so that its handleMessage can update the row.
        AtmContext2.getSessionContext().acceptRequest(requestId, true, new AcceptHandler(this));
    }
}
