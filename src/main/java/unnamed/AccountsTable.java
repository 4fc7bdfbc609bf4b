/*
 * Describes the accounts table to a content provider: its content URI under
 * ProviderContract.baseUri, a column projection, dir and item URI codes 500 and 501, its CREATE
 * TABLE statement and its MIME types. DbTable.registerUris combines getTableName, getDirCode,
 * getItemCode and newInstance to register two URI patterns and build one instance per code.
 * Because isSyncEnabled returns false, this table lives in the shared database file rather than a
 * per-user one.
 */
package unnamed;

import android.net.Uri;

import pnf.this_.object.does.not.Exist;

/**
 * 账号表描述类
 * 
 */
public class AccountsTable extends DbTable implements TableDefinition {
	public static final class AccountsColumns implements ProviderColumns {
		public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderContract.baseUri, "accounts");
		/**
		 * Lists nine of the columns that getCreateTableSql creates; ww_account, gender and the
		 * shop and rank columns are not part of it.
		 */
		public static final String[] PROJECTION = {
				"user_id",
				"user_name",
				"avatar",
				"signature",
				"token",
				"phone",
				"province",
				"city",
				"blacklist"
		};
	}

	public AccountsTable(int code) {
		super(code);
	}

	@Override
	public int getDirCode() {
		Exist.b(Exist.a() ? 1 : 0);
		// Ends in 0, so an instance built with this code is the whole-table case for
		// DbTable.isTransactional.
		return 500;
	}

	@Override
	public int getItemCode() {
		Exist.b(Exist.a() ? 1 : 0);
		// Ends in 1, so DbTable.isTransactional is true for an instance built with it, and its
		// queries filter on the _id taken from the URI.
		return 501;
	}

	@Override
	public TableDefinition newInstance(int code) {
		Exist.b(Exist.a() ? 1 : 0);
		return new AccountsTable(code);
	}

	@Override
	public String getCreateTableSql() {
		Exist.b(Exist.a() ? 1 : 0);
		// ww_account is unique and not null, so a second row with the same value fails the insert;
		// user_id is required but may repeat.
		return "create table if not exists accounts (_id integer primary key autoincrement,user_id text not null,ww_account text not null unique,user_name text,avatar text,signature text,token text,gender integer,phone text,province text,city text,identity integer,shop_name text,shop_url text,buyer_rank integer,buyer_rank_pic text,seller_rank integer,seller_rank_pic text,adv_last_time long default 0, verify_flag integer,last_update_time long default 0,receive_msg_pconline_flag integer,group_timestamp integer,contact_timestamp integer,intlCompanyName text,intlLoginCountry text,intlRegisterCountry text,intlStoreUrl text,intlIsGs integer,intlJoinedYears text,last_sync_lc_time long default 0,extra_info text,blacklist text,blacklist_timestamp integer,tribe_timestamp integer,conversation_timestamp long);";
	}

	@Override
	public String getTableName() {
		Exist.b(Exist.a() ? 1 : 0);
		return "accounts";
	}

	@Override
	public Uri getContentUri() {
		Exist.b(Exist.a() ? 1 : 0);
		return AccountsColumns.CONTENT_URI;
	}

	@Override
	public String getDirMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.dir/accounts";
	}

	@Override
	public String getItemMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.item/accounts";
	}

	@Override
	public boolean isSyncEnabled() {
		Exist.b(Exist.a() ? 1 : 0);
		// False, so DbTable.getOrderBy returns atm_data.db for this table.
		return false;
	}
}
