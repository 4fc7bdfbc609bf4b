/*
 * Contract for the user table of contact profiles. isSyncable is true, so it is stored in the
 * current login's database. It registers list code 400 and item code 401, and WXContacts supplies
 * the content URI and a default projection.
 */
package com.alibaba.icbu.openatm.provider.table;

import android.net.Uri;

/**
 * 用户详细资料
 *
 */
public class AtmContactsContract extends AbstractTable implements IDBTable {
    AtmContactsContract(int tableId) {
        super(tableId);
    }

    @Override
    public String getCreateTableSql() {
        // userId is unique, so replace-mode inserts overwrite that contact's existing row.
        // findMissingColumns compares these names case-sensitively with the live table, so a
        // renamed column is added as a new column, not renamed.
        return "create table if not exists user (_id integer primary key autoincrement,userId text not null unique,nickName text,headPath text,selfDesc text,fullName text,shortName text,hadHead integer,sex integer,marriage text,college text,contactName text,md5Phone text,provice text,region text,email text,company text,type integer,shopName text,shopUrl text,shopCreateTime long,sellerRank integer,sellerRankPic text,sellerPraise integer,buyerRank integer,buyerRankPic text,buyerLevel integer,groupId long,wxflag integer default 0,lastUpdateProfile long default 0,pcwwProfileName text,online integer default 0,intlCompanyName text,intlLoginCountry text,intlRegisterCountry text,intlStoreUrl text,intlIsGs integer,intlJoinedYears text);";
    }

    @Override
    public String getTableName() {
        return "user";
    }

    @Override
    public Uri getContentUri() {
        return WXContacts.contentUri;
    }

    @Override
    public String getDirMimeType() {
        return "vnd.android.cursor.dir/user";
    }

    @Override
    public String getItemMimeType() {
        return "vnd.android.cursor.item/user";
    }

    @Override
    public boolean isSyncable() {
        // true places the table in userDBTableList, so each login gets its own copy in a file
        // named from USER_DB_NAME.
        return true;
    }

    @Override
    public int getDirUriCode() {
        return 400;
    }

    @Override
    public int getItemUriCode() {
        return 401;
    }

    @Override
    public IDBTable newTable(int tableId) {
        return new AtmContactsContract(tableId);
    }

    public static final class WXContacts implements BaseProviderContract.WXBaseColumns {

        /**
         * 内容uri
         */
        public final static Uri contentUri = Uri.withAppendedPath(BaseProviderContract.baseUri, "user");

        /**
         * 默认查询 projection
         */
        public static final String[] projection = { "nickName", "headPath", "selfDesc", "fullName",
                                                        "shortName", "contactName", "md5Phone", "email"};

    }

}
