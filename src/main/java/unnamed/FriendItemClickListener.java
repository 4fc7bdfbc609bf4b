/*
 * Opens the talking activity for the tapped friend, passing that friend's user id and show name
 * along with the activity's shared text.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmSelectFriendActivity;

import pnf.this_.object.does.not.Exist;

public class FriendItemClickListener implements View.OnClickListener {
    /**
     * Friend fixed at construction; its id and name are read at click time.
     */
    final Song friend;
    final AtmSelectFriendActivity activity;

    public FriendItemClickListener(AtmSelectFriendActivity atmSelectFriendActivity, Song song) {
        this.activity = atmSelectFriendActivity;
        this.friend = song;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        String userId = this.friend.getUserId();
        String showName = this.friend.getShowName();
        ChatNavigator.openTalkingActivity(this.activity, false, userId, showName, AtmSelectFriendActivity.getSharedText(this.activity));
    }
}
