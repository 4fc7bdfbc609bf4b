/*
 * Describes one provider table: its create SQL, name, content URI, MIME types, transaction and
 * sync flags, columns, grouping and ordering. It also builds a query builder for a given URI.
 */
package unnamed;

import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public interface TableDefinition {
	String getCreateTableSql();

	String getTableName();

	Uri getContentUri();

	String getDirMimeType();

	String getItemMimeType();

	boolean isTransactional();

	boolean isSyncEnabled();

	String[] getColumnNames();

	String getGroupBy();

	String getOrderBy();

    SQLiteQueryBuilder buildQueryBuilder(Uri uri);
}
