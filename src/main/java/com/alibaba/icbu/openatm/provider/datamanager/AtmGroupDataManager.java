/*
 * Mirrors the server's contact groups into a local content-provider table. syncGroups reads the
 * local rows through getAllGroups and matches each to a server UserGroup. It deletes rows with no
 * server match, updates name and parent id of matched rows, and inserts server groups that have no
 * row. getAllGroups also swaps one fixed stored group name for a localized string.
 */
package com.alibaba.icbu.openatm.provider.datamanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.provider.data.ContactGroupData;
import com.alibaba.icbu.openatm.provider.table.AtmGroupContract;
import com.alibaba.mobileim.channel.itf.mimsc.UserGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtmGroupDataManager {
    private static final String tag = AtmGroupDataManager.class
            .getSimpleName();

    public static void syncGroups(List<UserGroup> groups) {
        // A null or empty server list returns early, so it never clears local groups.
        if (groups == null || groups.size() <= 0) {
            return;
        }

        Map<Long, UserGroup> groupMap = new HashMap<Long, UserGroup>();
        for (UserGroup item : groups) {
            if (item != null) {
                // Keyed by server group id; when two entries share an id, the later one wins.
                groupMap.put(item.getGroupId(), item);
            }
        }
        
        ContentResolver cr = AppRuntime.getContentResolver2();

        List<ContactGroupData> localGroups = getAllGroups();
        for (ContactGroupData item : localGroups) {
            if (item != null) {
                // The column-1 value read into createTime is matched against the server group id,
                // while the column-0 value is appended to the table URI to address the row.
                UserGroup userViewGroup = groupMap.get(item.getCreateTime());
                Uri updateUri = Uri.withAppendedPath(
                        AtmGroupContract.Groups.contentUri, String
                                .valueOf(item.getGroupId()));
                if (userViewGroup == null) {
                    // 本地分组，云端已经不存在了，则删除本地分组
                    cr.delete(updateUri, null, null);
                } else {
                    // 以云端分组为准，必须更新本地的分组名及parent id
                    ContentValues cv = new ContentValues();
                    cv.put("groupName", userViewGroup
                            .getGroupName());
                    cv.put("parentId", userViewGroup
                            .getParentId());
                    cr.update(updateUri, cv, null, null);
                }
                // Removing matched ids leaves only server groups with no local row, which the loop
                // below inserts; if two local rows share a key, the first is updated and the
                // second finds no entry and is deleted.
                groupMap.remove(item.getCreateTime());
            }
        }

        // 云端比本地多的分组，需要插入本地分组数据
        if (!groupMap.isEmpty()) {
            for (Map.Entry<Long, UserGroup> entry : groupMap.entrySet()) {
                UserGroup item = entry.getValue();
                if (item != null) {
                    ContentValues cv = new ContentValues();
                    cv.put("groupId", item
                            .getGroupId());
                    cv.put("groupName", item
                            .getGroupName());
                    cv.put("parentId", item
                            .getParentId());
                    
                    cr.insert(AtmGroupContract.Groups.contentUri, cv);
                }
            }
        }

    }

    /**
     * Reads columns by position, relying on a null projection returning every column in table
     * order; on failure the rows read so far are returned, never null.
     */
    public static List<ContactGroupData> getAllGroups() {

        Cursor cursor = null;
        ContentResolver cr = AppRuntime.getContentResolver2();
        List<ContactGroupData> list = new ArrayList<ContactGroupData>();
        try {
            cursor = cr.query(AtmGroupContract.Groups.contentUri, null, null,
                    null, null);
            while (cursor.moveToNext()) {
                ContactGroupData gd = new ContactGroupData();
                gd.setGroupId(cursor.getLong(0));
                gd.setCreateTime(cursor.getLong(1));
                setGroupName(gd, cursor.getString(2));
                gd.setParentId(cursor.getLong(3));
                list.add(gd);
            }
        } catch (Exception e) {
            Logger.verboseWithThrowable(tag, "queryAllGrps exception", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    private static void setGroupName(ContactGroupData gd, String rawGroupName) {
        Context context = AppRuntime.getApplication();

        // Only an exact match of this fixed stored name is replaced by the
        // R.string.ungrouped_friends text; other names pass through unchanged.
        if ("未分组好友".equals(rawGroupName)) {
            gd.setGroupName(context.getString(R.string.ungrouped_friends));
        } else {
            gd.setGroupName(rawGroupName);
        }
    }

}
