/*
 * Base for table contracts that expose each table under two content URIs, a list URI and a
 * single-row URI. registerUris adds both paths to the matcher and returns one instance per match
 * code, built through newTable, so each instance's tableId is that code. isCacheable, buildQuery
 * and getPrimaryKey then branch on whether the code ends in 1. getSortOrder picks the database
 * file: one per login for syncable tables, and a shared file otherwise.
 */
package com.alibaba.icbu.openatm.provider.table;

import android.annotation.SuppressLint;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.alibaba.icbu.openatm.AppRuntime;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractTable extends BaseProviderContract implements IDBTable {
    /**
     * Holds the URI match code this instance serves. It is -1 for an instance used only to
     * register, which isCacheable treats as a list table because -1 % 10 is -1 in Java.
     */
    protected int tableId = -1;

    AbstractTable(int tableId) {
        this.tableId = tableId;
    }

    @SuppressLint("UseSparseArrays")
    public Map<Integer, IDBTable> registerUris(UriMatcher uriMatcher) {
        uriMatcher.addURI(authority, this.getTableName(), this.getDirUriCode());
        uriMatcher.addURI(authority, this.getTableName() + "/#", this.getItemUriCode());

        Map<Integer, IDBTable> map = new HashMap<Integer, IDBTable>();
        map.put(getDirUriCode(), this.newTable(getDirUriCode()));
        map.put(getItemUriCode(), this.newTable(getItemUriCode()));
        return map;
    }

    @Override
    public String[] getCreateIndexSql() {
        return null;
    }

    @Override
    public String getSortOrder() {
        // The provider uses this value as the database file name. For example, login id abc gives
        // _atm_user_data_abc.db.
        return isSyncable() ? MessageFormat.format(AppBaseSQLiteProvider.USER_DB_NAME, AppRuntime.getLoginId())
                : AppBaseSQLiteProvider.GLOBAL_DB_NAME;
    }

    @Override
    public boolean isCacheable() {
        // True only for item codes: 201 % 10 gives 1, while 200 gives 0. Item codes must therefore
        // end in 1, and list codes must not.
        return tableId % 10 == 1;
    }

    @Override
    public SQLiteQueryBuilder buildQuery(Uri uri) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        if (!this.isCacheable()) {
            qb.setTables(this.getTableName());
        } else {
            qb.setTables(this.getTableName());
            // The item path is registered as table/#, so path segment 1 is the numeric row id.
            qb.appendWhere("_id=" + uri.getPathSegments().get(1));
        }
        return qb;
    }

    @Override
    public String getPrimaryKey() {
        return !isCacheable() ? getDirMimeType() : getItemMimeType();
    }

    /**
     * 获取对应列表uri的匹配码，如会话表为 200
     */
    public abstract int getDirUriCode();

    /**
     * 构建另一个实现baseTable，用于实现同一类同时具有list、item uri
     */
    public abstract IDBTable newTable(int tableId);

    /**
     * 获取对应单项uri的匹配码，如会话表为 201
     */
    public abstract int getItemUriCode();
}
