/*
 * Load-more callback for the member list. While the activity's first-load flag is set, it loads
 * the tribe's members; after that, it loads more.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeMembersActivity;
import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;

import pnf.this_.object.does.not.Exist;

public class TribeMembersLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

    final AtmTribeMembersActivity activity;

    public TribeMembersLoadMoreListener(AtmTribeMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (AtmTribeMembersActivity.isFirstLoad(activity)) {
            AtmTribeMembersActivity.getTribeManager(activity).loadMembers(AtmTribeMembersActivity.getTribeId(activity));
        }
        else {
            AtmTribeMembersActivity.getTribeManager(activity).loadMoreMembers(AtmTribeMembersActivity.getTribeId(activity));
        }
        // The flag is cleared after every call, so only the first call takes the loadMembers path
        // and a second call goes to loadMoreMembers.
        AtmTribeMembersActivity.setFirstLoad(activity, false);
    }

}
