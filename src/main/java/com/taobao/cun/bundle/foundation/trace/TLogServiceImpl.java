/*
 * Implements TLogService by passing each call's tag and message unchanged to a static
 * AdapterForTLog method. logThrowable uses the three-argument overload of the method that logDebug
 * calls.
 */
package com.taobao.cun.bundle.foundation.trace;

import com.taobao.tlog.adapter.AdapterForTLog;

public class TLogServiceImpl implements TLogService {

	@Override
	public void logVerbose(String tag, String msg) {
		AdapterForTLog.a(tag, msg);
	}

	@Override
	public void logDebug(String tag, String msg) {
		AdapterForTLog.b(tag, msg);
	}

	@Override
	public void logInfo(String tag, String msg) {
		AdapterForTLog.c(tag, msg);
	}

	@Override
	public void logWarn(String tag, String msg) {
		AdapterForTLog.d(tag, msg);
	}

	@Override
	public void logError(String tag, String msg) {
		AdapterForTLog.e(tag, msg);

	}

	@Override
	public void logThrowable(String tag, String msg, Throwable tr) {
		AdapterForTLog.b(tag, msg, tr);
	}

}
