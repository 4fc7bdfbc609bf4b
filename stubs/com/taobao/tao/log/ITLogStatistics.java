/*
 * Stand-in for the remote-log SDK's statistics hook (outside SDK, not available): told of each log
 * line written or lost and of each log file overwritten.
 */
package com.taobao.tao.log;

public interface ITLogStatistics {
    void writeSucceed(LogLevel level, String moduleName, String msg);

    void writeFailed(LogLevel level, String moduleName, String msg);

    void logFileOverwrite(String logFileName);
}
