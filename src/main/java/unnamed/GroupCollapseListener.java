/*
 * Keeps the activity's record of expanded group positions in step when a group collapses.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.alibaba.icbu.openatm.activity.seller.AtmSelectFriendActivity;

import pnf.this_.object.does.not.Exist;

public class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final AtmSelectFriendActivity activity;

    public GroupCollapseListener(AtmSelectFriendActivity atmSelectFriendActivity) {
        this.activity = atmSelectFriendActivity;
    }

    @Override
    public void onGroupCollapse(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Skipped while a filter is active, so positions from a filtered view are not recorded.
        if (!AtmSelectFriendActivity.isFiltering(this.activity)) {
            AtmSelectFriendActivity.getExpandedGroups(this.activity).remove(i);
        }
    }
}
