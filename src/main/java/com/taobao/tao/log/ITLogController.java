package com.taobao.tao.log;

import java.util.Map;

/**
 * What TLog, the file writer and the command parser ask of the log controller: the filter,
 * the switches and the encryption of what goes into the log files.
 */
public interface ITLogController {

    boolean isFilter(LogLevel level, String module);

    void setModuleFilter(Map<String, LogLevel> modules);

    void setLogLevel(String level);

    void setEndTime(long endTime);

    void openLog(boolean open);

    boolean isOpenLog();

    void destroyLog(boolean destroy);

    byte[] ecrypted(byte[] srcBytes, int offset, int length);

    byte[] ecrypted(byte[] buffer);

    String compress(String input);

    boolean checkLogLength(String content);

    LogLevel getLogLevel(String module);
}
