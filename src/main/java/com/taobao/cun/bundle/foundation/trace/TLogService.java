/*
 * Logging facade with one method per level plus one that also takes a Throwable; TraceActivator
 * registers TLogServiceImpl for it.
 */
package com.taobao.cun.bundle.foundation.trace;

public interface TLogService {

	void logVerbose(String tag, String msg);

	void logDebug(String tag, String msg);

	void logInfo(String tag, String msg);

	void logWarn(String tag, String msg);

	void logError(String tag, String msg);

	void logThrowable(String tag, String msg, Throwable tr);

}
