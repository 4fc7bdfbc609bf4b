/*
 * Static get and put helpers over a single private SharedPreferences file named "channel_pre". The
 * file is opened lazily from IMChannel's application and kept in a static field. Writes go through
 * EditorCompat.applyOrCommit. Getters called without a default return 0, 0L or "".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.mobileim.channel.IMChannel;

public class ChannelPrefs {
	/**
	 * Set by the first getPrefs call and reused from then on.
	 */
	private static SharedPreferences sharedPreferences = null;

	private static SharedPreferences getPrefs() {
		// This check runs before the cache is read, so a null application throws
		// IllegalStateException even after the file has been opened.
		if (IMChannel.getApplication() == null) {
			throw new IllegalStateException("must call IMChannel.prepare() first");
		}
		if (sharedPreferences != null) {
			return sharedPreferences;
		} else {
			sharedPreferences = IMChannel.getApplication().getSharedPreferences(
					"channel_pre", Context.MODE_PRIVATE);
			return sharedPreferences;
		}
	}

	public static void putInt(String key, int value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putInt(key, value);
		EditorCompat.applyOrCommit(editor);
	}

	public static int getInt(String key) {
		return getInt(key, 0);
	}

	public static int getInt(String key, int defValue) {
		return getPrefs().getInt(key, defValue);
	}

	public static void putLong(String key, long value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putLong(key, value);
		EditorCompat.applyOrCommit(editor);
	}

	public static long getLong(String key) {
		return getLong(key, 0L);
	}

	public static long getLong(String key, long defValue) {
		return getPrefs().getLong(key, defValue);
	}

	public static void putString(String key, String value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString(key, value);
		EditorCompat.applyOrCommit(editor);
	}

	public static String getString(String key) {
		return getString(key, "");
	}

	public static String getString(String key, String defValue) {
		return getPrefs().getString(key, defValue);
	}

	/**
	 * Opens the same file through the caller's Context, bypassing the cache and the IMChannel
	 * check, so it can run before IMChannel has an application.
	 */
	public static int getIntFromChannelPrefs(Context context, String key, int defValue) {
		SharedPreferences prefs = context.getSharedPreferences("channel_pre", Context.MODE_PRIVATE);
		return prefs.getInt(key, defValue);
	}

}
