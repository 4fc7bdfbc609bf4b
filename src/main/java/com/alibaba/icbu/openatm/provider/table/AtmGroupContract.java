/*
 * Contract for the wwGroup table of group ids, names and parent ids. isSyncable is true, so it is
 * kept per login, under codes 300 and 301.
 */
package com.alibaba.icbu.openatm.provider.table;

import android.net.Uri;

/**
 * 用户分组信息
 *
 */
public class AtmGroupContract extends AbstractTable implements IDBTable {
    AtmGroupContract(int tableId) {
        super(tableId);
    }

    @Override
    public String getCreateTableSql() {
        // No column is unique besides _id, so inserts with _sqlReplace set act like plain inserts
        // unless _id is given.
        return "create table if not exists wwGroup (_id integer primary key autoincrement,groupId long, groupName text, parentId long );";
    }

    @Override
    public String getTableName() {
        return "wwGroup";
    }

    @Override
    public Uri getContentUri() {
        return Groups.contentUri;
    }

    @Override
    public String getDirMimeType() {
        return "vnd.android.cursor.dir/wwGroup";
    }

    @Override
    public String getItemMimeType() {
        return "vnd.android.cursor.item/wwGroup";
    }

    @Override
    public boolean isSyncable() {
        return true;
    }

    @Override
    public int getDirUriCode() {
        return 300;
    }

    @Override
    public int getItemUriCode() {
        return 301;
    }

    @Override
    public IDBTable newTable(int tableId) {
        return new AtmGroupContract(tableId);
    }

    public static final class Groups implements BaseProviderContract.WXBaseColumns {

        /**
         * 内容uri
         */
        public final static Uri contentUri = Uri.withAppendedPath(BaseProviderContract.baseUri, "wwGroup");
    }

}
