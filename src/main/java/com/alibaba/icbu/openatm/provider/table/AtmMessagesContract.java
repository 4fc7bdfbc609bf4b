/*
 * Defines the message table for the content provider: the SQL that creates it and its two indexes,
 * its name, content URI, dir and item MIME types, and the fixed URI codes 100 and 101. The nested
 * Messages class holds column names and the content URI, and its projection is the column list
 * TableCrypter uses for the "message" table.
 */
package com.alibaba.icbu.openatm.provider.table;

import android.net.Uri;

public class AtmMessagesContract extends AbstractTable implements IDBTable {

    private static final String TABLE_MESSAGE = "message";

    AtmMessagesContract(int uriCodeStart) {
        super(uriCodeStart);
    }

    @Override
    public IDBTable newTable(int uriCodeStart) {
        // Builds a new instance with the given start value; the URI codes reported below are
        // constants and do not depend on uriCodeStart.
        return new AtmMessagesContract(uriCodeStart);
    }

    @Override
    public int getDirUriCode() {
        return 100;
    }

    @Override
    public int getItemUriCode() {
        return 101;
    }

    @Override
    public String getCreateTableSql() {
        // The UNIQUE constraint lets one messageId repeat across conversations or senders, but an
        // insert repeating all three of messageId, sendId and conversationId breaks the
        // constraint. deleted and conversationIdType default to 0 when an insert leaves them out.
        return "create table if not exists message (" +
                "_id integer primary key autoincrement," +
                "messageId long not null," +
                "conversationId text not null," +
                "sendId text," +
                "content text," +
                "duration integer," +
                "mimeType integer," +
                "mediamimetype text," +
                "mediaSize integer," +
                "imagePreUrl text," +
                "hasRead integer," +
                "hasSend integer," +
                "hasDownLoad integer," +
                "time long," +
                "imageWidth integer," +
                "imageHeight integer," +
                "intData1 integer," +
                "stringData1 text," +
                "stringData2 text," +
                "stringData3 text," +
                "isCloudMsg integer," +
                "longitude double," +
                "latitude double," +
                "deleted integer default 0," +
                "conversationIdType integer default 0," +
                "block blob," +
                "CONSTRAINT uq UNIQUE (" + Messages.COLUMN_MESSAGE_ID
                + "," + Messages.COLUMN_SEND_ID + "," + Messages.COLUMN_CVS_ID + ")" + ");";
    }

    @Override
    public String[] getCreateIndexSql() {
        // index_cvsId serves lookups by conversation; index_cloud_single lists the same three
        // columns as the unique constraint, in the same order.
        return new String[] {
                "create index if not exists index_cvsId on message(" + Messages.COLUMN_CVS_ID + ")",
                "create index if not exists index_cloud_single on message(" + Messages.COLUMN_MESSAGE_ID +
                ","
                + Messages.COLUMN_SEND_ID + "," + Messages.COLUMN_CVS_ID + ")"
        };
    }

    @Override
    public String getTableName() {
        return TABLE_MESSAGE;
    }

    @Override
    public Uri getContentUri() {
        return Messages.contentUri;
    }

    @Override
    public String getDirMimeType() {
        return "vnd.android.cursor.dir/message";
    }

    @Override
    public String getItemMimeType() {
        return "vnd.android.cursor.item/message";
    }

    @Override
    public boolean isSyncable() {
        return true;
    }

    public static final class Messages implements BaseProviderContract.WXBaseColumns {

        /**
         * Evaluated once when Messages is first initialized, so it carries whatever authority
         * setAuthority had set before that moment.
         */
        public static final Uri contentUri = Uri.withAppendedPath(BaseProviderContract.baseUri, TABLE_MESSAGE);

        public static final String COLUMN_MESSAGE_ID = "messageId";

        public static final String COLUMN_CVS_ID = "conversationId";

        public static final String COLUMN_SEND_ID = "sendId";

        public static final String COLUMN_CONTENT = "content";

        /**
         * TableCrypter reads this as the sensitive columns of message, so only content is
         * encrypted on write and decrypted on read.
         */
        public static final String[] projection = {
                COLUMN_CONTENT,
        };

    }
}
