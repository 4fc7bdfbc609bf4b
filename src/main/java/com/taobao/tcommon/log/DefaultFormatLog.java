/*
 * FormatLog that formats each message through FastFormatLog.format and writes it to
 * android.util.Log at the matching priority. Its threshold starts at Log.WARN.
 */
package com.taobao.tcommon.log;

import android.util.Log;

public class DefaultFormatLog extends FastFormatLog {
	private int level = Log.WARN;

	@Override
	public boolean isEnabled(int level) {
		// Log priorities ascend from VERBOSE (2) to ASSERT (7). At the default WARN (5), INFO (4)
		// is disabled and ERROR (6) is enabled. The log methods do not check this themselves; FLog
		// calls it first.
		return level >= this.level;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public void debug(String tag, String message, Object... args) {
		Log.d(tag, format(message, args));
	}

	@Override
	public void info(String tag, String message, Object... args) {
		Log.i(tag, format(message, args));
	}

	@Override
	public void warn(String tag, String message, Object... args) {
		Log.w(tag, format(message, args));
	}

	@Override
	public void error(String tag, String message, Object... args) {
		Log.e(tag, format(message, args));
	}

}
