/*
 * Defines the tribe table for the provider. It gives the SQL schema, the table name, a content URI
 * under the base URI and the dir and item MIME types. URI match codes are 800 for the whole table
 * and 801 for a single row. newInstance builds a table object for a given schema version, and the
 * TableDefinition methods not overridden here come from DbTable.
 */
package unnamed;

import android.net.Uri;

import pnf.this_.object.does.not.Exist;

public class TribeTable extends DbTable implements TableDefinition {

	public TribeTable(int version) {
        super(version);
    }

    public static final class TribeColumns implements ProviderContract.ProviderColumns {
		/**
		 * Built once from baseUri when the class loads, so a later setAuthority does not change
		 * it.
		 */
		public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderContract.baseUri, "tribe");
    }

    @Override
	public int getDirCode() {
        Exist.mark(Exist.check() ? 1 : 0);
		return 800;
	}

	@Override
	public int getItemCode() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 801;
	}

	@Override
	public TableDefinition newInstance(int version) {
        Exist.mark(Exist.check() ? 1 : 0);
        return new TribeTable(version);
	}

	@Override
	public String getCreateTableSql() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Created only if absent, so an existing table keeps its columns. id is the unique tribe
        // id and is separate from the autoincrement _id row key.
        return "create table if not exists tribe "
				+ "(_id integer primary key autoincrement,"

				+ "id long not null unique,"
				+ "name text,"
				+ "signature text,"
				+ "icon text,"
				+ "bulletin text,"
				+ "bulletinTimestamp integer,"
				+ "messageTimestamp integer,"
				+ "messageFlag integer,"
				+ "masterId text,"
				+ "membersTimestamp integer default 0,"
				+ "status integer default 0,"
				+ "recommender text,"

				+ "validCode text,"
				+ "messageVibration integer default 1,"
		        + "memberCount integer default 0"
				+ ");";
	}

	@Override
	public String getTableName() {
        Exist.mark(Exist.check() ? 1 : 0);
        return "tribe";
	}

	@Override
	public Uri getContentUri() {
        Exist.mark(Exist.check() ? 1 : 0);
        return TribeColumns.CONTENT_URI;
	}

	@Override
	public String getDirMimeType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return "vnd.android.cursor.dir/tribe";
	}

	@Override
	public String getItemMimeType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return "vnd.android.cursor.item/tribe";
	}

	@Override
	public boolean isSyncEnabled() {
        Exist.mark(Exist.check() ? 1 : 0);
        return true;
	}
}
