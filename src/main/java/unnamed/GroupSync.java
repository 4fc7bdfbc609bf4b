/*
 * Reconciles a stored group table, reached through a ContentResolver, with a list of UserGroup
 * objects. syncGroups indexes the incoming groups by id and reads the stored rows through
 * queryGroups. It deletes rows whose id is absent, updates the rows that match and inserts the
 * groups left over.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.mobileim.channel.itf.mimsc.UserGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alibaba.icbu.openatm.R;

public class GroupSync {
    private static final String TAG = GroupSync.class.getSimpleName();

    public static void syncGroups(List<UserGroup> groups) {
        // A null or empty list returns early, so an empty input never deletes stored rows.
        if (groups == null || groups.size() <= 0)
            return;
        // Keyed by group id, so when two groups share an id the later one wins; matched entries
        // are removed below, leaving only the groups to insert.
        Map<Long, UserGroup> map = new HashMap<>();
        for (UserGroup wwGroup : groups) {
            if (wwGroup != null)
                map.put(wwGroup.getGroupId(), wwGroup);
        }

        ContentResolver cr = AppEnv.getContentResolver2();
        List<SongList> grps = queryGroups();
        for (SongList grp : grps) {
            if (grp == null)
                continue;
            // The column-1 value, kept in updatedAt by queryGroups, is matched against group ids,
            // while the column-0 value in createdAt addresses the row; e.g. ids {1,2} against
            // stored keys {2,3} delete 3, update 2 and insert 1.
            UserGroup wwGroup = map.get(grp.getUpdatedAt());
            Uri uri = Uri.withAppendedPath(WwGroupTable.WwGroupColumns.CONTENT_URI,
                    String.valueOf(grp.getCreatedAt()));
            if (wwGroup == null) {
                // Stored group no longer exists on the server
                cr.delete(uri, null, null);
                continue;
            }
            ContentValues cv = new ContentValues();
            cv.put("groupName", wwGroup.getGroupName());
            cv.put("parentId", wwGroup.getParentId());
            cr.update(uri, cv, null, null);
            map.remove(grp.getUpdatedAt());
        }
        // Whatever is left in the map is new and gets inserted
        if (!map.isEmpty()) {
            for (Map.Entry<Long, UserGroup> g : map.entrySet()) {
                UserGroup wwGroup = g.getValue();
                if (wwGroup == null)
                    continue;
                ContentValues cv = new ContentValues();
                cv.put("groupId", wwGroup.getGroupId());
                cv.put("groupName", wwGroup.getGroupName());
                cv.put("parentId", wwGroup.getParentId());
                cr.insert(WwGroupTable.WwGroupColumns.CONTENT_URI, cv);
            }
        }
    }

    public static List<SongList> queryGroups() {
        List<SongList> result = new ArrayList<>();
        ContentResolver cr = AppEnv.getContentResolver2();
        Cursor c = null;
        try {
            c = cr.query(WwGroupTable.WwGroupColumns.CONTENT_URI, null, null, null, null);
            while (c.moveToNext()) {
                SongList grp = new SongList();
                grp.setCreatedAt(c.getLong(0));
                grp.setUpdatedAt(c.getLong(1));
                String nick = c.getString(2);
                fillGroupName(grp, nick);
                grp.setTotalDuration(c.getLong(3));
                result.add(grp);
            }
        } catch (Exception e) {
            AtmLog.logError(TAG, "queryAllGrps exception", e);
        } finally {
            if (c != null)
                c.close();
        }
        return result;
    }

    private static void fillGroupName(SongList grp, String nick) {
        Context context = AppEnv.getApplication();
        // Only an exact match on this stored name is replaced by the ungrouped_friends resource;
        // any other name, null included, is kept as is.
        if ("\u672a\u5206\u7ec4\u597d\u53cb".equals(nick)) {
            grp.setName(context.getString(R.string.ungrouped_friends));
        } else {
            grp.setName(nick);
        }
    }
}
