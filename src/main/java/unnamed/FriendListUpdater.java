/*
 * Runs on the activity's handler thread with the groups built by FriendListLoader. It marks the
 * activity as loaded, appends the groups to both the visible and the full group lists and
 * refreshes the adapter. It then reapplies any current search text as a filter and stops the
 * loading indicator.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;

import java.util.List;

import pnf.this_.object.does.not.Exist;

class FriendListUpdater implements Runnable {
    final FriendListLoader loader;
    final List friends;
    FriendListUpdater(FriendListLoader loader, List friends) {
        this.loader = loader;
        this.friends = friends;
    }

    public void run() {
        Exist.consume(Exist.check() ? 1 : 0);
        AtmFriendsActivity.setLoaded(loader.activity, true);
        // Groups are appended to both lists rather than replacing their earlier contents.
        AtmFriendsActivity.getGroups(loader.activity).addAll(friends);
        AtmFriendsActivity.getAllGroups(loader.activity).addAll(friends);
        AtmFriendsActivity.getAdapter(loader.activity).notifyDataSetChanged();
        if ( AtmFriendsActivity.isLoaded(loader.activity) && AtmFriendsActivity.getSearchInput(loader.activity)!=null ) {
            AtmFriendsActivity.FriendsAdapter.filter(AtmFriendsActivity.getAdapter(loader.activity), AtmFriendsActivity.getSearchInput(loader.activity).getText().toString());
        }
        AtmFriendsActivity.getLoader(loader.activity).stopLoading();
    }
}
