/*
 * On group expand, adds the expanded position to the activity's expanded-groups collection. It
 * does this only while the friend list is still loading, matching the condition in
 * FriendGroupCollapseListener.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;

import pnf.this_.object.does.not.Exist;

// 分组展开监听
public class FriendGroupExpandListener implements ExpandableListView.OnGroupExpandListener{
    final AtmFriendsActivity activity;
    public FriendGroupExpandListener(AtmFriendsActivity activity) {
    	this.activity = activity;
	}

	public void onGroupExpand(int groupPosition) {
		Exist.consume(Exist.check() ? 1 : 0);
		// 保存展开分组
		if ( !AtmFriendsActivity.isLoaded(activity) ) {
			AtmFriendsActivity.getExpandedGroups(activity).add(groupPosition);
		}
	}
}
