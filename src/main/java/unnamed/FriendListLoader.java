/*
 * Builds the grouped friend list off the UI thread. It reads the groups, the cached users and the
 * current account's detail, then sorts the groups and maps each one to its root through parent
 * ids. It files contacts into root groups, sorts each root group's contacts and drops the non-root
 * groups. Finally it posts the list to the activity's handler inside a FriendListUpdater.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

/**
 * 分组并排序联系人信息
 */
public class FriendListLoader extends Thread {
    final AtmFriendsActivity activity;
    public FriendListLoader(AtmFriendsActivity activity) {
    	this.activity = activity;
	}

	public void run() {
		Exist.consume(Exist.check() ? 1 : 0);
		// 1. 群组
        List<SongList> groups = GroupSync.queryGroups();
		// 2.1 查询所有联系人列表
		List<Song> contacts = UserCacheManager.getInstance().listUsers(true, true);
		// 2.2 查询联系人与分组关系
		long uid = AtmState.getChatService().getUserId();
		SearchCriteria info = AccountDao.findAccountDetail(uid);
		// 3. 联系人分组
		SongList []groupList = new SongList[groups.size()];
		groups.toArray(groupList);
		// The sorted array is copied back so that groups keeps this order through the final
		// removal pass.
		Arrays.sort(groupList, new FriendComparator(this));
		groups.clear();
        for ( int i=0; i<groupList.length; ++i) {
            groups.add(groupList[i]);
        }
        // 查找每个分组的根分组
        Map<Long, SongList> tmp = new HashMap<Long, SongList>();
		for ( SongList group : groups ) {
			tmp.put(group.getUpdatedAt(), group);
		}
		Map<Long, SongList> cmp = new HashMap<Long, SongList>();
		for ( SongList group : groups ) {
			SongList root = group, parent = group;
			// getTotalDuration() acts as the parent id among groups keyed by getUpdatedAt(). The
			// walk stops when no group has that id or when a group points at itself. For example,
			// if C's parent is B, B's parent is A and A's parent is absent, all three map to A.
			while ( (parent=tmp.get(root.getTotalDuration())) != null && parent!=root ) {
				root = parent;
			}
			cmp.put(group.getUpdatedAt(), root);
		}
		tmp.clear();
		// 4. 联系人信息分组
		for ( SongList group : cmp.values() ) {
			tmp.put(group.getUpdatedAt(), group);
		}
        // Contacts whose ids appear in the account's tags go to the root of the Long.MIN_VALUE
        // group. The set is cloned so that removals leave the account detail unchanged.
        Set<String> memberTags = info==null ? new HashSet<String>() : (Set<String>) ((HashSet<String>) info.getTags()).clone();
		SongList nullList = cmp.get(Long.MIN_VALUE);
		for ( Song contact : contacts ) {
		    SongList matched = null;
			// Each tag is removed once it is used, so a second contact with the same file name
			// falls through to the locked check.
			if ( memberTags.contains(contact.getFileName()) ) {
				memberTags.remove(contact.getFileName());
				matched = nullList;
			} else {
	            // Other contacts are placed only when locked, into the root of the group whose id
	            // equals getDuration(). Contacts that match neither rule are not added to any
	            // group.
	            if ( contact.isLocked() ) {
	                matched = cmp.get(contact.getDuration());
	            }
			}
            if ( matched != null ) {
			    matched.addSong(contact);
            }
		}
		// 5. 排序
		for ( SongList group : tmp.values() ) {
			group.sortSongs();
		}
        // remove non-root groups
        int size = groups.size() - 1;
		// Walking backwards keeps the unvisited indices valid while items are removed.
		for (int i=size; i>=0; --i ) {
		    if ( !tmp.containsKey(groups.get(i).getUpdatedAt()) ) {
		        groups.remove(i);
		    }
		}

		AtmFriendsActivity.getHandler(activity).post(new FriendListUpdater(this, groups));
	}
}
