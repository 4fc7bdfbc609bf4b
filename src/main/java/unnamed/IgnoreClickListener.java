/*
 * Ignores a friend request on click. It hides both buttons, shows the ignored text, sets the level
 * to 100 and refreshes the adapter, then sends a refusal through acceptRequest with false.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class IgnoreClickListener implements View.OnClickListener {

    final FriendRequestAdapter adapter;
    final FriendRequestAdapter.FriendRequestViewHolder holder;
    final TradeItem request;

    IgnoreClickListener(FriendRequestAdapter adapter, FriendRequestAdapter.FriendRequestViewHolder holder, TradeItem request) {
        this.adapter = adapter;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        //开始忽略

        holder.confirmButton.setVisibility(View.GONE);
        holder.ignoreButton.setVisibility(View.GONE);
        holder.opResultView.setVisibility(View.VISIBLE);
        holder.opResultView.setText(R.string.has_ignore);

        //level=100，代表已忽略请求
        request.setLevel(100);
        // The level is set first, so getView redraws the row as ignored.
        adapter.notifyDataSetChanged();
        final String requestId = request.getName();
        // The adapter's shared handler is passed here, and no row update follows the reply in this
        // class.
        AtmContext2.getSessionContext().acceptRequest(requestId, false, adapter.handler);
    }
}
