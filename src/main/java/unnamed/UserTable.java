/*
 * Describes the user table: URI, an eight-column projection, codes 400 and 401, the CREATE TABLE
 * statement and MIME types. DbTable registers the two codes and builds per-code instances, and
 * sync is enabled.
 */
package unnamed;

import android.net.Uri;

import pnf.this_.object.does.not.Exist;

/**
 * 用户表描述类
 * 
 */
public class UserTable extends DbTable implements TableDefinition {
	public static final class UserColumns implements ProviderColumns { 
		public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderContract.baseUri, "user");
		/**
		 * A subset of the columns; userId and the shop, rank and intl columns are left out.
		 */
		public static final String[] PROJECTION = {
				"nickName",
				"headPath",
				"selfDesc",
				"fullName",
				"shortName",
				"contactName",
				"md5Phone",
				"email"
		};
	}

	public UserTable(final int n) {
		super(n);
	}

	@Override
	public int getDirCode() {
		Exist.b(Exist.a() ? 1 : 0);
		// Dir code; ending in 0 makes instances built with it whole-table queries.
		return 400;
	}

	@Override
	public int getItemCode() {
		Exist.b(Exist.a() ? 1 : 0);
		// Item code; ending in 1 makes instances built with it filter on the _id in the URI.
		return 401;
	}

	@Override
	public TableDefinition newInstance(final int n) {
		Exist.b(Exist.a() ? 1 : 0);
		return new UserTable(n);
	}

	@Override
	public String getCreateTableSql() {
		Exist.b(Exist.a() ? 1 : 0);
		// userId is unique and not null, so each user has at most one row. wxflag,
		// lastUpdateProfile and online default to 0. The column is spelled provice, and queries
		// must use that spelling.
		return "create table if not exists user (_id integer primary key autoincrement,userId text not null unique,nickName text,headPath text,selfDesc text,fullName text,shortName text,hadHead integer,sex integer,marriage text,college text,contactName text,md5Phone text,provice text,region text,email text,company text,type integer,shopName text,shopUrl text,shopCreateTime long,sellerRank integer,sellerRankPic text,sellerPraise integer,buyerRank integer,buyerRankPic text,buyerLevel integer,groupId long,wxflag integer default 0,lastUpdateProfile long default 0,pcwwProfileName text,online integer default 0,intlCompanyName text,intlLoginCountry text,intlRegisterCountry text,intlStoreUrl text,intlIsGs integer,intlJoinedYears text);";
	}

	@Override
	public String getTableName() {
		Exist.b(Exist.a() ? 1 : 0);
		return "user";
	}

	@Override
	public Uri getContentUri() {
		Exist.b(Exist.a() ? 1 : 0);
		return UserColumns.CONTENT_URI;
	}

	@Override
	public String getDirMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.dir/user";
	}

	@Override
	public String getItemMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.item/user";
	}

	@Override
	public boolean isSyncEnabled() {
		Exist.b(Exist.a() ? 1 : 0);
		// Kept in the per-user database file named with AtmState.getUserId().
		return true;
	}
}
