/*
 * Defines the tribe table, with one row per tribe: a unique id, descriptive text, timestamps and
 * flags. The class also supplies the table name, content URI, dir and item MIME types, and the
 * fixed URI codes 800 and 801.
 */
package com.alibaba.icbu.openatm.provider.table;

import android.net.Uri;

/**
 * <pre>
 * Desc: IM 数据库群组列表
 *
 * </pre>
 */
public class AtmTribeTable extends AbstractTable implements IDBTable {

    private static final String TABLE_TRIBE = "tribe";

    public AtmTribeTable(int uriCodeStart) {
        super(uriCodeStart);
    }

    @Override
    public int getDirUriCode() {
        return 800;
    }

    @Override
    public int getItemUriCode() {
        return 801;
    }

    @Override
    public IDBTable newTable(int uriCodeStart) {
        return new AtmTribeTable(uriCodeStart);
    }

    @Override
    public String getCreateTableSql() {
        // id is declared unique, so a second insert with an existing id breaks the constraint.
        // membersTimestamp, status and memberCount default to 0, and messageVibration defaults to
        // 1, when an insert leaves them out.
        return "create table if not exists tribe (" +
                "_id integer primary key autoincrement," +
                "id long not null unique," +
                "name text," +
                "signature text," +
                "icon text," +
                "bulletin text," +
                "bulletinTimestamp integer," +
                "messageTimestamp integer," +
                "messageFlag integer," +
                "masterId text," +
                "membersTimestamp integer default 0," +
                "status integer default 0," +
                "recommender text," +
                "validCode text," +
                "messageVibration integer default 1," +
                "memberCount integer default 0" + ");";
    }

    @Override
    public String getTableName() {
        return TABLE_TRIBE;
    }

    @Override
    public Uri getContentUri() {
        return WXTribe.contentUri;
    }

    @Override
    public String getDirMimeType() {
        return "vnd.android.cursor.dir/tribe";
    }

    @Override
    public String getItemMimeType() {
        return "vnd.android.cursor.item/tribe";
    }

    @Override
    public boolean isSyncable() {
        return true;
    }

    public static final class WXTribe implements BaseProviderContract.WXBaseColumns {
        /**
         * Computed once from baseUri when WXTribe is first initialized.
         */
        public static final Uri contentUri = Uri.withAppendedPath(BaseProviderContract.baseUri, TABLE_TRIBE);
    }
}
