/*
 * Carries one SQL operation through the pool: the statement, bound arguments, query or update
 * flag, callbacks, timing and an optional transaction. When extName is set, prepareExt lets the
 * extension processor rewrite sql from extParam before execution. processResult then lets the
 * processor turn the raw result into an extension result.
 */
package com.taobao.android.alivfsdb;

import android.text.TextUtils;

public class DbTask {
    public String sql;
    public boolean isQuery;
    public Object[] args;
    public String extName;
    public String extParam;
    public boolean flagged;
    public Object extraData;
    public ISQLExtProcessor extProcessor;
    public IExecCallback callback;
    public IExecExtCallback extCallback;
    public double startTime;
    public double endTime;
    public boolean transactional;
    public IAliDBTransaction transaction;
    public AliDB targetDb;

    public DbTask(String sql, boolean isQuery) {
        this(sql, isQuery, null);
    }

    public DbTask(String sql, boolean isQuery, Object[] args) {
        this.sql = sql;
        this.isQuery = isQuery;
        this.args = args;
    }

    public void setCallback( IExecCallback callback ) {
        this.callback = callback;
    }

    public boolean hasExt() {
        return !TextUtils.isEmpty(extName);
    }

    /**
     * With no extName, sql is unchanged and null is returned. Otherwise a missing processor or
     * param, or any exception from parseSql, yields error -10. Success replaces sql and keeps the
     * parser's extData for processResult.
     */
    public AliDBError prepareExt() {
        AliDBError error = null;
        if (!TextUtils.isEmpty(extName)) {
            if (extProcessor == null
                    || extParam == null) {
                error = new AliDBError(-10, "sqlext process exception");
                return error;
            }

            try {
                AliDBSQLExt sqlExt = extProcessor.parseSql(extParam);
                sql = sqlExt.sql;
                extraData = sqlExt.extData;
            } catch (Exception ex) {
                error = new AliDBError(-10, "sqlext process exception");
                return error;
            }
        }

        return error;
    }


    /**
     * A null input gives error -1. Without an extension the result passes through unchanged. With
     * one, every outcome becomes an AliDBExecExtResult carrying either the execution error, a -10
     * error if processing throws, or the processed value plus extraData.
     */
    public AliDBExecResult processResult(AliDBExecResult execResult) {
        AliDBExecResult ret = null;
        if (execResult == null) {
            ret = new AliDBExecExtResult(new AliDBError(-1, "General error"));
        } else {
            if (!TextUtils.isEmpty(extName)) {
                if (execResult.error == null) {
                    try {
                        Object extResult = extProcessor.processResult(execResult);
                        ret = new AliDBExecExtResult(null, extResult, extraData);
                    } catch (Exception ex) {
                        ret = new AliDBExecExtResult(new AliDBError(-10, "sqlext process exception"));
                    }
                } else {
                    ret = new AliDBExecExtResult(execResult.error);
                }
            } else {
                ret = execResult;
            }
        }
        return ret;
    }

}
