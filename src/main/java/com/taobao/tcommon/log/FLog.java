/*
 * Static facade over one shared FormatLog, created as a DefaultFormatLog on first use unless
 * setLogger supplied one. Each log method checks the level before doing any work. debug alone
 * rewrites %K placeholders into byte-size strings through formatArgs and formatBytes; the other
 * levels pass the message on unchanged.
 */
package com.taobao.tcommon.log;

import android.util.Log;

import java.util.Locale;

/**
 * 格式化日志。
 */
public class FLog {
	private static FormatLog logger;

	/**
	 * Passing null makes the next call fall back to a fresh DefaultFormatLog.
	 */
	public static void setLogger(FormatLog logger) {
		FLog.logger = logger;
	}

	private static void ensureLogger() {
		if (logger == null)
			logger = new DefaultFormatLog();
	}

	public static void setLevel(int level) {
		ensureLogger();
		logger.setLevel(level);
	}

	/**
	 * 返回一个自适应单位的字节描述。
	 */
	public static String formatBytes(long bytes) {
		String unit = "B";
		// Zero or negative input is returned as a bare number with no unit.
		if (bytes <= 0) {
			return String.valueOf(bytes);
		}
		float size = bytes;
		// Each step divides by 1024 once the value exceeds 900. For example, 1000 bytes gives
		// 0.98KB, and 2,000,000 bytes gives 1953.1KB and then 1.91MB.
		if (size > 900) {
			// KB
			unit = "KB";
			size = size / 1024;

		}
		if (size > 900) {
			// MB
			unit = "MB";
			size = size / 1024;

		}
		if (size > 900) {
			// GB
			unit = "GB";
			size = size / 1024;

		}
		if (size > 900) {
			// TB
			unit = "TB";
			size = size / 1024;

		}
		if (size > 900) {
			// PB
			unit = "PB";
			size = size / 1024;

		}
		String result = "";
		// Values below 100 get two decimals and larger ones none, so 512 bytes prints as "512B".
		// The default locale may use a comma as the decimal separator.
		if (size < 1) {
			result = String.format(Locale.getDefault(), "%.2f", size);
		} else if (size < 10) {
			result = String.format(Locale.getDefault(), "%.2f", size);
		} else if (size < 100) {
			result = String.format(Locale.getDefault(), "%.2f", size);
		} else {
			result = String.format(Locale.getDefault(), "%.0f", size);
		}
		return result + unit;
	}

	/**
	 * 把formatStr中的%K替换为%s，并把对应的int参数转换成自适应单位的字节描述。
	 */
	public static String formatArgs(String formatStr, Object... args) {
		// The characters are edited in a copy, but args is rewritten in place. debug passes that
		// same array on, so the formatter sees the converted strings.
		char[] fc = formatStr.toCharArray();
		int fc_len = fc.length;
		int argi = 0;
		int i = -1;
		// A '%' at the very last position is ignored, since no conversion character follows it.
		while ((i = formatStr.indexOf('%', i + 1)) >= 0 && i < fc_len - 1) {
			char ch = formatStr.charAt(i + 1);
			// "%%" is a literal percent sign, so it is skipped without consuming an argument.
			if (ch == '%') {
				i++;
			} else if (Character.isLetter(ch)) {
				switch (ch) {
				case 'K':
					if (argi < args.length) {
						// The argument at this position must be an Integer, or the cast throws
						// ClassCastException.
						args[argi] = formatBytes((Integer) args[argi]);
						fc[i + 1] = 's';
					}
					break;
				}
				argi++;
			}
		}
		return new String(fc);
	}

	public static boolean isEnabled(int level) {
		ensureLogger();
		return logger.isEnabled(level);
	}

	public static void debug(String tag, String message, Object... args) {
		ensureLogger();
		if (logger.isEnabled(Log.DEBUG)) {
			// formatArgs runs only when DEBUG is enabled, so disabled debug calls do not rewrite
			// args.
			String fmt = formatArgs(message, args);
			logger.debug(tag, fmt, args);
		}
	}

	public static void info(String tag, String message, Object... args) {
		ensureLogger();
		if (logger.isEnabled(Log.INFO)) {
			logger.info(tag, message, args);
		}
	}

	public static void warn(String tag, String message, Object... args) {
		ensureLogger();
		if (logger.isEnabled(Log.WARN)) {
			logger.warn(tag, message, args);
		}
	}

	public static void error(String tag, String message, Object... args) {
		ensureLogger();
		if (logger.isEnabled(Log.ERROR)) {
			logger.error(tag, message, args);
		}
	}
}
