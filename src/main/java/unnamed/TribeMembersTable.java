/*
 * Describes the tribe_members table: URI, codes 900 and 901, the CREATE TABLE statement, one index
 * and MIME types, used by DbTable in the same dir/item scheme as the other tables. Sync is
 * enabled, so the table sits in the per-user database file.
 */
package unnamed;

import android.net.Uri;

import pnf.this_.object.does.not.Exist;

public class TribeMembersTable extends DbTable implements TableDefinition {
	public static final class TribeMembersColumns implements ProviderColumns {
		public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderContract.baseUri, "tribe_members");
	}

	public TribeMembersTable(int code) {
		super(code);
	}

	@Override
	public int getDirCode() {
		Exist.b(Exist.a() ? 1 : 0);
		return 900;
	}

	@Override
	public int getItemCode() {
		Exist.b(Exist.a() ? 1 : 0);
		return 901;
	}

	@Override
	public TableDefinition newInstance(int code) {
		Exist.b(Exist.a() ? 1 : 0);
		return new TribeMembersTable(code);
	}

	@Override
	public String getCreateTableSql() {
		Exist.b(Exist.a() ? 1 : 0);
		// No unique constraint, so the same uid can appear many times, for example once per
		// tribeId.
		return "create table if not exists tribe_members (_id integer primary key autoincrement,uid text not null,nickName text,role text,tribeId long);";
	}

	@Override
	public String getTableName() {
		Exist.b(Exist.a() ? 1 : 0);
		return "tribe_members";
	}

	@Override
	public Uri getContentUri() {
		Exist.b(Exist.a() ? 1 : 0);
		return TribeMembersColumns.CONTENT_URI;
	}

	@Override
	public String getDirMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.dir/tribe_members";
	}

	@Override
	public String getItemMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.item/tribe_members";
	}

	@Override
	public boolean isSyncEnabled() {
		Exist.b(Exist.a() ? 1 : 0);
		return true;
	}

	@Override
	public String[] getColumnNames() {
		Exist.b(Exist.a() ? 1 : 0);
		// Returns an index statement despite the method name; it indexes tribeId for per-tribe
		// member lookups.
		return new String[] {
			"create index if not exists index_tribe_member on tribe_members(tribeId)"
		};
	}

}
