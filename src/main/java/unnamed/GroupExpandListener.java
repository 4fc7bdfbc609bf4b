/*
 * Adds a newly expanded group position to the activity's record of expanded groups.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.alibaba.icbu.openatm.activity.seller.AtmSelectFriendActivity;

import pnf.this_.object.does.not.Exist;

public class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final AtmSelectFriendActivity activity;

    public GroupExpandListener(AtmSelectFriendActivity atmSelectFriendActivity) {
        this.activity = atmSelectFriendActivity;
    }

    @Override
    public void onGroupExpand(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Skipped while a filter is active, so positions from a filtered view are not recorded.
        if (!AtmSelectFriendActivity.isFiltering(this.activity)) {
            AtmSelectFriendActivity.getExpandedGroups(this.activity).add(i);
        }
    }
}
