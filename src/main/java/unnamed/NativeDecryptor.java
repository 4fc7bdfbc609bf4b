/*
 * Loads the native library "mobisec" when the class is first initialized, then exposes
 * decrypt_native and two logging helpers under a fixed tag.
 */
package unnamed;

import android.util.Log;

public class NativeDecryptor {

	static {
		System.loadLibrary("mobisec");
	}

	public static void testLogv(String msg) {
		Log.v("cheatecore", msg);
	}

	public static void testLogw(String msg) {
		Log.w("cheatecore", msg);
	}

	public static native String decrypt_native(String s, int mode);
}
