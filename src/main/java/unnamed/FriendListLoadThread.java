/*
 * Background loader that builds the friend picker's group tree. It fetches the groups, the cached
 * users and the account's tag set, sorts the groups with FriendComparator2, maps each group to its
 * top-level ancestor and files users into those roots. Only top-level groups are kept, each is
 * told its members are loaded, and the list is posted to the activity's handler for
 * FriendListUpdateTask to apply.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmSelectFriendActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class FriendListLoadThread extends Thread {
    final AtmSelectFriendActivity activity;

    public FriendListLoadThread(AtmSelectFriendActivity atmSelectFriendActivity) {
        this.activity = atmSelectFriendActivity;
    }

    @Override
    public void run() {
        SongList songList;
        Exist.b(Exist.a() ? 1 : 0);
        List queryGroups = GroupSync.queryGroups();
        List listUsers = UserCacheManager.getInstance().listUsers(true, true);
        SearchCriteria findAccountDetail = AccountDao.findAccountDetail(AtmState.getChatService().getAccountId());
        // Sorting goes through an array and refills the same list, so queryGroups itself ends up
        // in comparator order.
        SongList[] songListArr = new SongList[queryGroups.size()];
        queryGroups.toArray(songListArr);
        Arrays.sort(songListArr, new FriendComparator2(this));
        queryGroups.clear();
        for (int i = 0; i < songListArr.length; i++) {
            queryGroups.add(songListArr[i]);
        }
        HashMap hashMap = new HashMap();
        Iterator it = queryGroups.iterator();
        while (it.hasNext()) {
            songList = (SongList) it.next();
            hashMap.put(songList.getGroupId(), songList);
        }
        // Map each group id to its top-level ancestor group
        HashMap hashMap2 = new HashMap();
        Iterator it2 = queryGroups.iterator();
        while (it2.hasNext()) {
            SongList group = (SongList) it2.next();
            songList = group;
            // Walks up parent ids until a parent is missing or a group is its own parent. Example:
            // with 3 under 2 under 1 and no group for 1's parent, group 3 maps to group 1.
            while (true) {
                SongList parent = (SongList) hashMap.get(songList.getParentId());
                if (parent == null || parent == songList) {
                    break;
                }
                songList = parent;
            }
            hashMap2.put(group.getGroupId(), songList);
        }
        // The id map is reused to hold only the distinct root groups, keyed by their ids.
        hashMap.clear();
        Iterator it3 = hashMap2.values().iterator();
        while (it3.hasNext()) {
            SongList rootGroup = (SongList) it3.next();
            hashMap.put(rootGroup.getGroupId(), rootGroup);
        }
        // The tag set is cloned so that the removals below leave the account detail's own set
        // unchanged.
        HashSet hashSet = findAccountDetail != null ? (HashSet) findAccountDetail.getTags().clone() : new HashSet();
        // Root of the MIN_VALUE group, which collects tagged users; if that group is absent this
        // is null and tagged users are placed nowhere.
        SongList taggedGroup = (SongList) hashMap2.get(Long.MIN_VALUE);
        it = listUsers.iterator();
        while (it.hasNext()) {
            Song song = (Song) it.next();
            SongList target = null;
            // A tagged user goes to that group and its id leaves the set, so a repeated user id is
            // tagged only once; untagged users join their group's root only when isLocked is true.
            if (hashSet.contains(song.getUserId())) {
                hashSet.remove(song.getUserId());
                target = taggedGroup;
            } else if (song.isLocked()) {
                target = (SongList) hashMap2.get(song.getGroupId());
            }
            if (target != null) {
                target.addMember(song);
            }
        }
        Iterator it4 = hashMap.values().iterator();
        while (it4.hasNext()) {
            ((SongList) it4.next()).onMembersLoaded();
        }
        // Keep only top-level groups
        for (int size = queryGroups.size() - 1; size >= 0; size--) {
            // Iterating backwards lets remove(index) run without shifting entries that are still
            // to be checked.
            if (!hashMap.containsKey(((SongList) queryGroups.get(size)).getGroupId())) {
                queryGroups.remove(size);
            }
        }
        // Results are handed to the activity's handler, not applied on this thread.
        AtmSelectFriendActivity.getHandler(this.activity).post(new FriendListUpdateTask(this, queryGroups));
    }
}
