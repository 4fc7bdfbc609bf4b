package com.alibaba.icbu.app.util;

/**
 * Null-tolerant string helpers. Whitespace is judged by Character.isWhitespace, so a non-breaking
 * space (U+00A0) counts as content, not blank.
 */
public class StringUtil {
	/**
	 * 一次分词
	 */
	private static final WordTokenizer primaryTokenizer = new WordTokenizer() {};

	/**
	 * 二次分词
	 */
	private static final WordTokenizer secondaryTokenizer = new WordTokenizer() {};
	/**
	 * 三次分词
	 */
	private static final WordTokenizer tertiaryTokenizer = new WordTokenizer() {};
	/**
	 * 四次分词
	 */
	private static final WordTokenizer quaternaryTokenizer = new WordTokenizer() {};

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/**
	 * 检查<code>String</code>是不是空白： <code>null</code>、空字符串<code>""</code>或
	 * 只有空格。
	 * <pre>
	 * StringUtil.isBlank(null)      = true
	 * StringUtil.isBlank("")        = true
	 * StringUtil.isBlank(" ")       = true
	 * StringUtil.isBlank("bob")     = false
	 * StringUtil.isBlank("  bob  ") = false
	 * </pre>
	 * @param str 要检查的<code>String</code>
	 * @return 如果为空白，则返回<code>true</code>
	 */
	public static boolean isBlank(String str) {
		int strLen = 0;
		boolean result = false;
		if (str != null && (strLen = str.length()) != 0) {
			for (int i = 0; i < strLen; i++) {
				if (!Character.isWhitespace(str.charAt(i))) {
					return result;
				}
			}
			result = true;
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Exact negation of isBlank: true at the first non-whitespace character, while null and ""
	 * give false.
	 */
	public static boolean isNotBlank(String s) {
		int strLen = 0;
		boolean blank = false;
		if (s != null && (strLen = s.length()) != 0) {
			for (int i = 0; i < strLen; i++) {
				if (Character.isWhitespace(s.charAt(i)) == false) {
					blank = true;
					break;
				}
			}
		}
		return blank;
	}

	/**
	 * 如果<code>String</code>是<code> null </code>、空的或只包含 空白字符，
	 * 则返回一个默认值<code>String</code>，否则返回这个字符串。
	 * <pre>
	 * StringUtil.defaultIfBlank(null, "NULL")  = "NULL"
	 * StringUtil.defaultIfBlank("", "NULL")    = "NULL"
	 * StringUtil.defaultIfBlank(" ", "NULL")   = "NULL"
	 * StringUtil.defaultIfBlank("bat", "NULL") = "bat"
	 * StringUtil.defaultIfBlank("", null)      = null
	 * </pre>
	 * @param str 要检查的<code>String</code>
	 * @param defaultStr 当<code>str</code> <code>为空白时</code>返回的<code>String</code>。
	 * @return 如果<code>str</code>是空的，则返回默认值<code>String</code>，
	 * 否则返回<code>str </code>。
	 */
	public static String defaultIfBlank(String str, String defaultStr) {
		return (isBlank(str)) ? defaultStr : str;
	}

	/**
	 * Two nulls are equal, and null never equals a non-null string.
	 */
	public static boolean equalsNullSafe(String s1, String s2) {
		return s1 != null ? (s2 == null ? false : s1.equals(s2)) : s2 == null;
	}

	/**
	 * Null, "" and whitespace-only strings all compare as "", so compareNullSafe(null, "  ") is 0.
	 * Other strings compare untrimmed, so " a" sorts before "a".
	 */
	public static int compareNullSafe(String s1, String s2) {
		String _s1 = isBlank(s1) ? "" : s1;
		String _s2 = isBlank(s2) ? "" : s2;
		return _s1.compareTo(_s2);
	}

	/**
	 * Any parse failure, including overflow or surrounding spaces, yields defaultValue: " 12" and
	 * "9223372036854775808" both return it.
	 */
	public static long parseLongOrDefault(String value, long defaultValue) {
		long result = defaultValue;
		if (!StringUtil.isBlank(value)) {
			try {
				result = Long.parseLong(value);
			} catch (Exception e) {
			}
		}
		return result;
	}

	static abstract class WordTokenizer {
		private WordTokenizer() {}
	}
}
