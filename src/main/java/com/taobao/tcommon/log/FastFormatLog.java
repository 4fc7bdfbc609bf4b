/*
 * Formats messages with java.util.Formatter, reusing one StringBuilder and one Formatter per
 * instance. The lock keeps concurrent calls from mixing their output in the shared builder.
 */
package com.taobao.tcommon.log;

import java.util.Formatter;
import java.util.Locale;

public abstract class FastFormatLog implements FormatLog {
	private final Object lock = new Object();
	private StringBuilder builder;
	private Formatter formatter;

	public String format(String message, Object... args) {
		synchronized (lock) {
			if (builder == null) {
				builder = new StringBuilder(250);
			} else {
				// Clears the previous message. The existing formatter keeps writing into this same
				// builder.
				builder.setLength(0);
			}
			if (formatter == null) {
				formatter = new Formatter(builder, Locale.getDefault());
			}
			formatter.format(message, args);
			// Copies the text out as a new String before the lock is released and the builder is
			// reused.
			return builder.substring(0);
		}
	}
}
