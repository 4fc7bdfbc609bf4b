/*
 * Thin wrapper over android.util.Log that drops calls with a null tag or message and logs only
 * while the static enabled flag is set. The error and warn methods delegate to their throwable
 * variants with a null throwable, so only the message is written.
 */
package android.taobao.promotion.util;

import android.util.Log;

/**
 * Promotion Native Service's log tool.
 *
 */
public final class DLog {
	private static boolean enabled = true; 
	
	public static boolean isEnabled() {
		return enabled;
	}
	
	public static void debug(String tag, String message) {
		if (null == tag || null == message) {
			return;
		}
		
		if (enabled) {
			Log.d(tag, message);
		}
	}
	
	public static void error(String tag, String message) {
		errorWithThrowable(tag, message, null);
	}
	
	public static void errorWithThrowable(String tag, String message, Throwable t) {
		if (null == tag || null == message) {
			return;
		}
		
		if (enabled) {
			Log.e(tag, message, t);
		}
	}
	
	public static void warn(String tag, String message) {
		warnWithThrowable(tag, message, null);
	}
	
	public static void warnWithThrowable(String tag, String message, Throwable t) {
		if (null == tag || null == message) {
			return;
		}
		
		if (enabled) {
			Log.w(tag, message, t);
		}
	}
}
