/*
 * Defines the cloudMsgTimeLine table, where each row pairs a required conversationid with a
 * messageTimeLine text. The class also supplies the table name, content URI, dir and item MIME
 * types, and the fixed URI codes 700 and 701.
 */
package com.alibaba.icbu.openatm.provider.table;

import android.net.Uri;

public class AtmTimelineContract extends AbstractTable implements IDBTable {

    private static final String TABLE_CLOUDMSGTIMELINE = "cloudMsgTimeLine";

    AtmTimelineContract(int uriCodeStart) {
        super(uriCodeStart);
    }

    @Override
    public String getCreateTableSql() {
        // conversationid is not unique, so several rows may hold the same conversation.
        // TableCrypter has no entry for this table, so its values are stored and read without
        // encryption.
        return "create table if not exists cloudMsgTimeLine (" +
                "_id integer primary key autoincrement," +
                "conversationid  text not null , " +
                "messageTimeLine text" + ");";
    }

    @Override
    public String getTableName() {
        return TABLE_CLOUDMSGTIMELINE;
    }

    @Override
    public Uri getContentUri() {
        return CloudMsgTimeLine.contentUri;
    }

    @Override
    public String getDirMimeType() {
        return "vnd.android.cursor.dir/cloudMsgTimeLine";
    }

    @Override
    public String getItemMimeType() {
        return "vnd.android.cursor.item/cloudMsgTimeLine";
    }

    @Override
    public boolean isSyncable() {
        return true;
    }

    @Override
    public int getDirUriCode() {
        return 700;
    }

    @Override
    public int getItemUriCode() {
        return 701;
    }

    @Override
    public IDBTable newTable(int uriCodeStart) {
        return new AtmTimelineContract(uriCodeStart);
    }

    public static final class CloudMsgTimeLine implements BaseProviderContract.WXBaseColumns {

        /**
         * Fixed when the class initializes, using the authority current at that moment.
         */
        public static final Uri contentUri = Uri.withAppendedPath(BaseProviderContract.baseUri, TABLE_CLOUDMSGTIMELINE );

    }

}
