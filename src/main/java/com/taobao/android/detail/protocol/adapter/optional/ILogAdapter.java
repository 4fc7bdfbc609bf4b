/*
 * Offers four level-named calls taking a tag and a message, plus a flag the caller can query.
 */
package com.taobao.android.detail.protocol.adapter.optional;

/**
 * 宿主应用的日志
 */
public interface ILogAdapter {

    void logError(String tag, String msg);

    void logDebug(String tag, String msg);

    void logInfo(String tag, String msg);

    void logWarn(String tag, String msg);

    boolean isLogEnabled();
}
