/*
 * Orders friend groups for FriendListLoader. A group whose getUpdatedAt() is Long.MIN_VALUE sorts
 * after the other group, and all other pairs are compared by name with StringUtils3.compareSafe.
 */
package unnamed;

import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

class FriendComparator implements Comparator {
    final FriendListLoader loader;
    FriendComparator(FriendListLoader loader) {
        this.loader = loader;
    }

    public int compare(Object obj1, Object obj2) {
        Exist.consume(Exist.check() ? 1 : 0);
        SongList paramSongList1 = (SongList) obj1;
        SongList paramSongList2 = (SongList) obj2;
        return compareGroups(paramSongList1, paramSongList2);
    }

    public int compareGroups(SongList group1, SongList group2) {
        Exist.consume(Exist.check() ? 1 : 0);
        // For example, comparing the Long.MIN_VALUE group with a group named A returns 1, which
        // places it after A.
        return group1.getUpdatedAt() == Long.MIN_VALUE ? 1
                : group2.getUpdatedAt() == Long.MIN_VALUE ? -1
                        : StringUtils3.compareSafe(group1.getName(),
                                group2.getName());
    }

}
