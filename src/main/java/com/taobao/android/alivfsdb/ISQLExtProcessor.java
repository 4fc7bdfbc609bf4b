/*
 * Extension hook: parseSql turns a parameter into SQL, and processResult converts the raw result.
 */
package com.taobao.android.alivfsdb;

public interface ISQLExtProcessor {
    public AliDBSQLExt parseSql(String originSql);
    public Object processResult(AliDBExecResult execResult);
}
