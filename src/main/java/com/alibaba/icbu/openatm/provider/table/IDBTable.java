/*
 * Declares what a table definition supplies to the provider: query building, creation SQL and
 * indexes, name and primary key, URIs, MIME types, and cache, sync and sort settings.
 */
package com.alibaba.icbu.openatm.provider.table;

import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public interface IDBTable {
    SQLiteQueryBuilder buildQuery(Uri uri);

    String getCreateTableSql();

    String[] getCreateIndexSql();

    String getTableName();

    String getPrimaryKey();

    boolean isCacheable();

    Uri getContentUri();

    String getDirMimeType();

    String getItemMimeType();

    boolean isSyncable();

    String getSortOrder();
}
