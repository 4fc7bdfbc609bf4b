/*
 * Defines the tribe_members table, with one row per member holding uid, nickName, role and the
 * owning tribeId. The class also supplies an index on tribeId, the table name, content URI, dir
 * and item MIME types, and the fixed URI codes 900 and 901.
 */
package com.alibaba.icbu.openatm.provider.table;

import android.net.Uri;

/**
 * <pre>
 * Desc: IM 数据库群组成员列表
 *
 * </pre>
 */
public class AtmTribeMembersTable extends AbstractTable implements IDBTable {

    private static final String TABLE_TRIBE_MEMBERS = "tribe_members";

    public AtmTribeMembersTable(int uriCodeStart) {
        super(uriCodeStart);
    }

    @Override
    public int getDirUriCode() {
        return 900;
    }

    @Override
    public int getItemUriCode() {
        return 901;
    }

    @Override
    public IDBTable newTable(int uriCodeStart) {
        return new AtmTribeMembersTable(uriCodeStart);
    }

    @Override
    public String getCreateTableSql() {
        // Neither uid nor the pair of uid and tribeId is unique, so inserting the same member
        // twice for one tribe yields two rows.
        return "create table if not exists tribe_members (" +
                "_id integer primary key autoincrement," +
                "uid text not null," +
                "nickName text," +
                "role text," +
                "tribeId long" + ");";
    }

    @Override
    public String getTableName() {
        return TABLE_TRIBE_MEMBERS;
    }

    @Override
    public Uri getContentUri() {
        return WXTribeMembers.contentUri;
    }

    @Override
    public String getDirMimeType() {
        return "vnd.android.cursor.dir/tribe_members";
    }

    @Override
    public String getItemMimeType() {
        return "vnd.android.cursor.item/tribe_members";
    }

    @Override
    public boolean isSyncable() {
        return true;
    }

    @Override
    public String[] getCreateIndexSql() {
        // Indexes tribeId so that reading the members of one tribe does not scan the whole table.
        return new String[] {
                "create index if not exists index_tribe_member on tribe_members(" + WXTribeMembers.COLUMN_TRIBE_ID + ")"
        };
    }

    public static final class WXTribeMembers implements BaseProviderContract.WXBaseColumns {

        /**
         * Built once at class initialization from baseUri, so a later setAuthority call does not
         * change it.
         */
        public static final Uri contentUri = Uri.withAppendedPath(BaseProviderContract.baseUri, TABLE_TRIBE_MEMBERS);

        public static final String COLUMN_TRIBE_ID = "tribeId";
    }

}
