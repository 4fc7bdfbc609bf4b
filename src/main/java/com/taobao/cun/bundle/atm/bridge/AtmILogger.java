package com.taobao.cun.bundle.atm.bridge;

import com.alibaba.icbu.openatm.framework.ILogger;
import com.taobao.cun.util.Logger;

/**
 * Passes each level to the app Logger unchanged and returns its result. No state, so any number of
 * instances behave alike.
 */
public class AtmILogger implements ILogger {
	/**
	 * Send a INFO log message.
	 * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param message The message you would like logged.
	 */
	@Override
	public int info(String tag, String message) {
		return Logger.logInfo(tag, message);
	}

	/**
	 * Send a DEBUG log message.
	 * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param message The message you would like logged.
	 */
	@Override
	public int debug(String tag, String message) {
		return Logger.logDebug(tag, message);
	}

	/**
	 * Send a WARN log message.
	 * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param message The message you would like logged.
	 */
	@Override
	public int warn(String tag, String message) {
		return Logger.logWarn(tag, message);
	}

	/**
	 * Send a ERROR log message.
	 * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param message The message you would like logged.
	 */
	@Override
	public int error(String tag, String message) {
		return Logger.logError(tag, message);
	}

	/**
	 * Send a VERBOSE log message.
	 * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param message The message you would like logged.
	 */
	@Override
	public int verbose(String tag, String message) {
		return Logger.logVerbose(tag, message);
	}

	/**
	 * Send a INFO log message and log the exception.
	 * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param message The message you would like logged.
     * @param tr An exception to log in throwable
	 */
	@Override
	public int info(String tag, String message, Throwable tr) {
		return Logger.logErrorWithThrowable(tag, message, tr);
	}
}
