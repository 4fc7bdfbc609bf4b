/*
 * Applies a freshly loaded group list to the select-friend activity on its handler thread. While a
 * filter is active only the full backing list is replaced, leaving the filtered list on screen
 * untouched; otherwise both lists are reset and refilled and the adapter is notified. In both
 * cases the contact list is then told that loading has completed.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmSelectFriendActivity;

import java.util.List;

import pnf.this_.object.does.not.Exist;

class FriendListUpdateTask implements Runnable {
    final FriendListLoadThread loadThread;
    final List groups;

    FriendListUpdateTask(FriendListLoadThread friendListLoadThread, List list) {
        this.loadThread = friendListLoadThread;
        this.groups = list;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (AtmSelectFriendActivity.isFiltering(this.loadThread.activity)) {
            AtmSelectFriendActivity.getAllContactGroups(this.loadThread.activity).clear();
            AtmSelectFriendActivity.getAllContactGroups(this.loadThread.activity).addAll(this.groups);
        } else {
            AtmSelectFriendActivity.resetContactsOf(this.loadThread.activity, true);
            AtmSelectFriendActivity.getContactGroups(this.loadThread.activity).addAll(this.groups);
            AtmSelectFriendActivity.getAllContactGroups(this.loadThread.activity).addAll(this.groups);
            AtmSelectFriendActivity.getContactAdapter(this.loadThread.activity).notifyDataSetChanged();
        }
        AtmSelectFriendActivity.getContactList(this.loadThread.activity).onLoadComplete();
    }
}
