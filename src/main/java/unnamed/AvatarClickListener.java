/*
 * Opens the profile of a friend request's sender when the avatar is tapped. It passes the
 * adapter's context and the request's name to ChatNavigator.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class AvatarClickListener implements View.OnClickListener {

    final FriendRequestAdapter adapter;
    final TradeItem request;

    AvatarClickListener(FriendRequestAdapter adapter, TradeItem request) {
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // 点击头像跳到详情页
        ChatNavigator.getInstance().openProfile((Context)adapter.context, request.getName());
    }
}
