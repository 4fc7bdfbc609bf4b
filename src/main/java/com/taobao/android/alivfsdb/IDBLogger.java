/*
 * Logging sink with three entry points: a single SQL event, paired key and value lists, and a
 * named stat with string dimensions and numeric measures.
 */
package com.taobao.android.alivfsdb;

import java.util.List;
import java.util.Map;

public interface IDBLogger {
    public void logSimple(String level, String modulePoint, String dbName, String sql, String sqlStatus);
    public void logLists(String className, String methodName,
                          List<String> arrayK, List<String> arrayV);
    public void logStats(String stat, String statKey,
                          Map<String, String> dims,
                          Map<String, Double> measures);
}
