/*
 * Contract for the conversation table: one row per conversation with its latest content, times,
 * unread data and a top value that defaults to 0. It is syncable, so it sits in the login's
 * database, under codes 200 and 201.
 */
package com.alibaba.icbu.openatm.provider.table;

import android.net.Uri;

/**
 * 会话列表
 *
 */
public class AtmConversationsContract extends AbstractTable implements IDBTable {
    AtmConversationsContract(int tableId) {
        super(tableId);
    }

    @Override
    public String getCreateTableSql() {
        // conversationId is unique and unReadCount is not null, so every insert must supply
        // unReadCount. With _sqlReplace true, a row for an existing conversationId is replaced.
        return "create table if not exists conversation (_id integer primary key autoincrement,conversationId text not null unique,conversationName text,content text,type text,memberTime long,messageTime long,timestamp long,unReadSenders text,extendData text,unReadCount integer not null,top long default 0);";
    }

    @Override
    public String getTableName() {
        return "conversation";
    }

    @Override
    public Uri getContentUri() {
        return Conversations.contentUri;
    }

    @Override
    public String getDirMimeType() {
        return "vnd.android.cursor.dir/conversation";
    }

    @Override
    public String getItemMimeType() {
        return "vnd.android.cursor.item/conversation";
    }

    @Override
    public boolean isSyncable() {
        return true;
    }

    @Override
    public int getDirUriCode() {
        return 200;
    }

    @Override
    public int getItemUriCode() {
        return 201;
    }

    @Override
    public IDBTable newTable(int tableId) {
        return new AtmConversationsContract(tableId);
    }

    public static final class Conversations implements BaseProviderContract.WXBaseColumns {

        /**
         * 内容uri
         */
        public final static Uri contentUri = Uri.withAppendedPath(BaseProviderContract.baseUri, "conversation");

        /**
         * 默认查询 projection
         */
        public static final String[] projection = {"conversationName", "content"};
    }

}
