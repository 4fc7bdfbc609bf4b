/*
 * Updates a friend-request row after an accept. It hides both buttons, shows the added-to-friend
 * text, sets the level to 101 and refreshes the adapter, then starts RefreshThread and broadcasts
 * refresh_friends. It reads the holder, request and adapter through the listener that created it.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class AcceptHandler extends Handler {

    final AcceptClickListener listener;

    AcceptHandler(AcceptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        Exist.b(Exist.a() ? 1 : 0);
        listener.holder.confirmButton.setVisibility(View.GONE);
        listener.holder.ignoreButton.setVisibility(View.GONE);
        listener.holder.opResultView.setVisibility(View.VISIBLE);
        listener.holder.opResultView.setText(R.string.has_add_to_friend);
        //level=101,代表已处理且已经加为好友
        listener.request.setLevel(101);
        // getView rebuilds rows from the level, so level 101 keeps the added state when the row is
        // bound again.
        listener.adapter.notifyDataSetChanged();

        // The contact update runs on its own thread, not on the Handler's thread.
        new RefreshThread(this).start();

        //通知系统好友界面进行刷新
        AtmContext2.getInstance().sendBroadcast2(new Intent("refresh_friends"));
    }
}
