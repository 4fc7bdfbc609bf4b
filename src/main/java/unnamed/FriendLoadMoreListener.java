/*
 * Load-more callback for the friend list. It asks the session context to refresh contacts again,
 * passing true and the activity's next page index.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;
import com.alibaba.icbu.openatm.activity.ui.LoadMoreExpandListView;

import pnf.this_.object.does.not.Exist;

public class FriendLoadMoreListener implements LoadMoreExpandListView.LoadMoreListener{
	final AtmFriendsActivity activity;
    public FriendLoadMoreListener(AtmFriendsActivity activity) {
    	this.activity = activity;
	}

	public void onLoadMore() {
		Exist.consume(Exist.check() ? 1 : 0);
		AtmContext.getSessionContext().refreshContacts(true, AtmFriendsActivity.getNextPageIndex(activity));
	}
}
