/*
 * Contract for the accounts table of account profiles and sync timestamps. isSyncable is false, so
 * the table lives in the shared atm_data.db rather than in a per-login file. It registers list
 * code 500 and item code 501. Accounts gives callers the content URI and a default projection.
 */
package com.alibaba.icbu.openatm.provider.table;

import android.net.Uri;

/**
 * 登录账号
 *
 */
public class AtmAccountsContract extends AbstractTable implements IDBTable {
    AtmAccountsContract(int tableId) {
        super(tableId);
    }

    @Override
    public String getCreateTableSql() {
        // findMissingColumns parses this string on upgrade, so a column added here reaches
        // existing files through ALTER TABLE ADD with its full definition. ww_account is unique,
        // so an insert with _sqlReplace true replaces that account's existing row.
        return "create table if not exists accounts (_id integer primary key autoincrement,user_id text not null,ww_account text not null unique,user_name text,avatar text,signature text,token text,gender integer,phone text,province text,city text,identity integer,shop_name text,shop_url text,buyer_rank integer,buyer_rank_pic text,seller_rank integer,seller_rank_pic text,adv_last_time long default 0, verify_flag integer,last_update_time long default 0,receive_msg_pconline_flag integer,group_timestamp integer,contact_timestamp integer,intlCompanyName text,intlLoginCountry text,intlRegisterCountry text,intlStoreUrl text,intlIsGs integer,intlJoinedYears text,last_sync_lc_time long default 0,extra_info text,blacklist text,blacklist_timestamp integer,tribe_timestamp integer,conversation_timestamp long);";
    }

    @Override
    public String getTableName() {
        return "accounts";
    }

    @Override
    public Uri getContentUri() {
        return Accounts.contentUri;
    }

    @Override
    public String getDirMimeType() {
        return "vnd.android.cursor.dir/accounts";
    }

    @Override
    public String getItemMimeType() {
        return "vnd.android.cursor.item/accounts";
    }

    @Override
    public boolean isSyncable() {
        // false places this table in globalDBTableList, and getSortOrder returns GLOBAL_DB_NAME
        // for it, so all logins share one copy.
        return false;
    }

    @Override
    public int getDirUriCode() {
        return 500;
    }

    @Override
    public int getItemUriCode() {
        // Ends in 1, which isCacheable reads as the single-row URI accounts/#.
        return 501;
    }

    @Override
    public IDBTable newTable(int tableId) {
        return new AtmAccountsContract(tableId);
    }

    public static final class Accounts implements BaseProviderContract.WXBaseColumns {

        /**
         * 内容uri
         */
        public final static Uri contentUri = Uri.withAppendedPath(BaseProviderContract.baseUri, "accounts");

        /**
         * 默认查询 projection
         */
        public static final String[] projection       = {
                "user_id", "user_name", "avatar", "signature", "token", "phone", "province", "city", "blacklist"};

    }

}
