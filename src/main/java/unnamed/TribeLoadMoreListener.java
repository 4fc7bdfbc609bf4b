/*
 * Load-more callback for the tribe list view that asks the activity's tribe service to load more
 * tribes.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeActivity;
import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;

import pnf.this_.object.does.not.Exist;

public class TribeLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

    final AtmTribeActivity activity;

    public TribeLoadMoreListener(AtmTribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        AtmTribeActivity.getTribeService(activity).loadMoreTribes();
    }

}
