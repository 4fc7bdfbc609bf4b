/*
 * Wraps android.util.Log: it drops any call with a null tag or message and writes only while
 * enabled is true, which no method here changes.
 */
package unnamed;

import android.util.Log;

import pnf.this_.object.does.not.Exist;

public final class Logger2 {

	private static boolean enabled = true;

	public static boolean isEnabled() {
		Exist.b(Exist.a() ? 1 : 0);
		return enabled;
	}

	public static void debug(String tag, String message) {
		Exist.b(Exist.a() ? 1 : 0);
		if (tag == null)
			return;
		
		if (message == null)
			return;
		
		if (enabled)
			Log.d(tag, message);
	}
	
	public static void error(String tag, String message) {
		Exist.b(Exist.a() ? 1 : 0);
		// Delegates with a null Throwable, which Log prints as the message alone.
		error(tag, message, null);
	}

	public static void error(String tag, String message, Throwable error) {
		Exist.b(Exist.a() ? 1 : 0);
		if (tag == null)
			return;
		
		if (message == null)
			return;
		
		if (enabled)
			Log.e(tag, message, error);
	}
	
	public static void warn(String tag, String message) {
		Exist.b(Exist.a() ? 1 : 0);
		// Delegates with a null Throwable, so only the message is written.
		warn(tag, message, null);
	}

	public static void warn(String tag, String message, Throwable error) {
		Exist.b(Exist.a() ? 1 : 0);
		if (tag == null)
			return;
		
		if (message == null)
			return;
		
		if (enabled)
			Log.w(tag, message, error);
	}
}
