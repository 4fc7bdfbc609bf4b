/*
 * Click handler bound to a friend row that opens that friend's profile through ChatNavigator. The
 * adapter's activity serves as the context and the Song's file name as the contact id.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;

import pnf.this_.object.does.not.Exist;

public class FriendChatClickListener implements View.OnClickListener{
    final AtmFriendsActivity.FriendsAdapter holder;
    final Song bean;
    public FriendChatClickListener(AtmFriendsActivity.FriendsAdapter holder, Song bean) {
        this.holder = holder;
        this.bean = bean;
	}

	public void onClick(View view) {
		Exist.consume(Exist.check() ? 1 : 0);
		ChatNavigator.getInstance().openProfile((Context) holder.activity, bean.getFileName());
	}

}
