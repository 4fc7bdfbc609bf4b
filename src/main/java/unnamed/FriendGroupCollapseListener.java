/*
 * On group collapse, removes the collapsed position from the activity's expanded-groups
 * collection. It does this only while the friend list has not finished loading; after loading the
 * collection is left as it is.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;

import pnf.this_.object.does.not.Exist;

public class FriendGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener{
    final AtmFriendsActivity activity;
    public FriendGroupCollapseListener(AtmFriendsActivity activity) {
    	this.activity = activity;
	}

	public void onGroupCollapse(int groupPosition) {
		Exist.consume(Exist.check() ? 1 : 0);
		// 删除展开分组
		if ( !AtmFriendsActivity.isLoaded(activity) ) {
			AtmFriendsActivity.getExpandedGroups(activity).remove(groupPosition);
		}
	}
}
