/*
 * The contract FLog delegates to: set and test a level threshold, plus four log levels that take a
 * tag, a format string and its arguments.
 */
package com.taobao.tcommon.log;

/**
 * <p>
 * 格式化日志。
 * </p>
 */
public interface FormatLog {
	public void setLevel(int level);

	public boolean isEnabled(int level);

	public void debug(String tag, String message, Object... args);

	public void info(String tag, String message, Object... args);

	public void warn(String tag, String message, Object... args);

	public void error(String tag, String message, Object... args);
}
