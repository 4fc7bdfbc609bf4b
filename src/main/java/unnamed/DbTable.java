/*
 * Base class for the table descriptors: each instance carries a URI code that decides whether it
 * serves the whole table or a single row. registerUris adds the table's "name" and "name/#"
 * patterns to a UriMatcher and returns a fresh instance for each code. isTransactional reads the
 * code's last digit, and buildQueryBuilder and getGroupBy branch on it. Subclasses supply the
 * codes, the table name, the SQL and the MIME types.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * 数据库表描述封装类
 * 
 */
public abstract class DbTable extends ProviderContract implements TableDefinition {
	/**
	 * The code this instance was built with; -1 only until the constructor assigns it.
	 */
	protected int code = -1;

	DbTable(final int code) {
		this.code = code;
	}

	/**
	 * Registers "table" under the dir code and "table/#" under the item code, then maps each code
	 * to a new instance made with that code. Example: MessageTable yields {100: instance with code
	 * 100, 101: instance with code 101}. The shown subclasses use different hundreds, so maps
	 * merged from several tables do not collide.
	 */
	@SuppressLint("UseSparseArrays")
	public Map<Integer, TableDefinition> registerUris(final UriMatcher matcher) {
		Exist.b(Exist.a() ? 1 : 0);
		final String authority = ProviderContract.authority;
		matcher.addURI(authority, this.getTableName(), this.getDirCode());
		matcher.addURI(authority, this.getTableName() + "/#", this.getItemCode());

		final Map<Integer, TableDefinition> hashMap = new HashMap<Integer, TableDefinition>();
		hashMap.put(this.getDirCode(), this.newInstance(this.getDirCode()));
		hashMap.put(this.getItemCode(), this.newInstance(this.getItemCode()));
		return hashMap;
	}

	@Override
	public String[] getColumnNames() {
		Exist.b(Exist.a() ? 1 : 0);
		return null;
	}

	@Override
	public String getOrderBy() {
		Exist.b(Exist.a() ? 1 : 0);
		// Tables with sync enabled live in a per-user file named with AtmState.getUserId(). The rest
		// share atm_data.db.
		return isSyncEnabled() ? MessageFormat.format("_atm_user_data_{0}.db", AtmState.getUserId()) : "atm_data.db";
	}

	@Override
	public boolean isTransactional() {
		Exist.b(Exist.a() ? 1 : 0);
		// Example: 101 % 10 is 1, so true; 100 gives 0 and -1 gives -1, so both are false.
		return this.code % 10 == 1;
	}

	@Override
	public SQLiteQueryBuilder buildQueryBuilder(final Uri uri) {
		Exist.b(Exist.a() ? 1 : 0);
		SQLiteQueryBuilder sqLiteQueryBuilder;
		String id;
		if (!this.isTransactional()) {
			sqLiteQueryBuilder = new SQLiteQueryBuilder();
			sqLiteQueryBuilder.setTables(this.getTableName());
		} else {
			sqLiteQueryBuilder = new SQLiteQueryBuilder();
			sqLiteQueryBuilder.setTables(this.getTableName());
			id = uri.getPathSegments().get(1);
			sqLiteQueryBuilder.appendWhere("_id=");
			// The id is escaped as an SQL string literal, giving a clause such as _id='5'.
			sqLiteQueryBuilder.appendWhereEscapeString(id);
		}
		return sqLiteQueryBuilder;
	}

	@Override
	public String getGroupBy() {
		Exist.b(Exist.a() ? 1 : 0);
		// Dir instances report the dir MIME type and item instances the item MIME type.
		return !this.isTransactional() ? this.getDirMimeType() : this.getItemMimeType();
	}

	public abstract int getDirCode();

	public abstract int getItemCode();

	public abstract TableDefinition newInstance(final int code);
}
