/*
 * Null-tolerant string tests: empty means null or zero length, and blank also covers text that
 * trims to nothing.
 */
package android.taobao.promotion.util;

public final class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}
}
