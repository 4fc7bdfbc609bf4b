/*
 * Describes the wwGroup table: URI, codes 300 and 301, the CREATE TABLE statement for group id,
 * name and parent id, and MIME types, in the dir/item scheme DbTable uses for registration and
 * queries. Sync is enabled, so the table sits in the per-user file.
 */
package unnamed;

import android.net.Uri;

import pnf.this_.object.does.not.Exist;

/**
 * wwGroup 表描述类
 * 
 */
public class WwGroupTable extends DbTable implements TableDefinition {
	public static final class WwGroupColumns implements ProviderColumns {
		public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderContract.baseUri, "wwGroup");
	}

	public WwGroupTable(int code) {
		super(code);
	}

	@Override
	public int getDirCode() {
		Exist.b(Exist.a() ? 1 : 0);
		return 300;
	}

	@Override
	public int getItemCode() {
		Exist.b(Exist.a() ? 1 : 0);
		return 301;
	}

	@Override
	public TableDefinition newInstance(int code) {
		Exist.b(Exist.a() ? 1 : 0);
		return new WwGroupTable(code);
	}

	@Override
	public String getCreateTableSql() {
		Exist.b(Exist.a() ? 1 : 0);
		// Apart from _id there are no constraints, so duplicate groupId values are accepted and
		// any column may be null.
		return "create table if not exists wwGroup (_id integer primary key autoincrement,groupId long, groupName text, parentId long );";
	}

	@Override
	public String getTableName() {
		Exist.b(Exist.a() ? 1 : 0);
		return "wwGroup";
	}

	@Override
	public Uri getContentUri() {
		Exist.b(Exist.a() ? 1 : 0);
		return WwGroupColumns.CONTENT_URI;
	}

	@Override
	public String getDirMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.dir/wwGroup";
	}

	@Override
	public String getItemMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.item/wwGroup";
	}

	@Override
	public boolean isSyncEnabled() {
		Exist.b(Exist.a() ? 1 : 0);
		// True, so getOrderBy picks the per-user file name.
		return true;
	}
}
