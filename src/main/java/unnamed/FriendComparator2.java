/*
 * Orders friend groups by name for the friend-list loader, with one special group pinned to the
 * end.
 */
package unnamed;

import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

class FriendComparator2 implements Comparator {
    final FriendListLoadThread loadThread;

    FriendComparator2(FriendListLoadThread friendListLoadThread) {
        this.loadThread = friendListLoadThread;
    }

    @Override
    public int compare(Object first, Object second) {
        Exist.b(Exist.a() ? 1 : 0);
        // This is a raw Comparator, so both elements must be SongList or the cast throws
        // ClassCastException.
        return compareFriends((SongList) first, (SongList) second);
    }

    // The group with id Long.MIN_VALUE always sorts last
    public int compareFriends(SongList songList, SongList other) {
        Exist.b(Exist.a() ? 1 : 0);
        // Example: group A with id MIN_VALUE against B gives 1 and B against A gives -1; two
        // MIN_VALUE groups give 1 in either order.
        return songList.getGroupId() == Long.MIN_VALUE ? 1 : other.getGroupId() == Long.MIN_VALUE ? -1 : StringUtils3.compareSafe(songList.getGroupName(), other.getGroupName());
    }
}
