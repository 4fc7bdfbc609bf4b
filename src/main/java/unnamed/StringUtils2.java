/*
 * Null-tolerant string helpers covering emptiness and blankness tests, defaults, comparison,
 * truncation, long parsing, UTF-8 URL coding, and reading a field from a nested JSON object.
 * "Blank" means null, empty, or made only of characters for which Character.isWhitespace is true.
 * nullToEmpty, defaultIfBlank and both URL coders branch on isBlank. The four Checker instances
 * are created once when the class loads.
 */
package unnamed;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字符串工具类 尽可能寻找外部调用api
 */
public class StringUtils2 {
    /**
     * Abstract base for the four package-private checker classes.
     */
    abstract static class Checker {
    }

    private final static Checker NULL_CHECKER = new NullChecker();
    private final static Checker BLANK_CHECKER = new BlankChecker();
    private final static Checker WHITESPACE_CHECKER = new WhitespaceChecker();
    private final static Checker NON_BLANK_CHECKER = new NonBlankChecker();

    /**
     * 判断字符串是否为null或空("")
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {
        // Empty is narrower than blank: " " is not empty but is blank.
        return str == null || str.length() == 0;
    }

    /**
     * 字符串是否非空
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * Checks if a String is whitespace, empty ("") or null.
     * <pre>
     * StringUtils2.isBlank(null)      = true
     * StringUtils2.isBlank("")        = true
     * StringUtils2.isBlank(" ")       = true
     * StringUtils2.isBlank("bob")     = false
     * StringUtils2.isBlank("  bob  ") = false
     * </pre>
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int len = str.length();
        if (len == 0) {
            return true;
        }
        for (int i = 0; i < len; i++) {
            // The method returns false at the first non-whitespace character, so only
            // all-whitespace strings reach true.
            if (Character.isWhitespace(str.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if a String contains at least one non-whitespace character.
     */
    public static boolean isNotBlank(String str) {
        // This is the exact negation of isBlank, returning true as soon as one non-whitespace
        // character is found.
        if (str == null) {
            return false;
        }
        int len = str.length();
        if (len == 0) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            if (Character.isWhitespace(str.charAt(i)) == false) {
                return true;
            }
        }
        return false;
    }

    // Defaults
    // -----------------------------------------------------------------------

    /**
     * 返回字符串，如果字符串为null或空白，返回空字符串
     *
     * @param str
     * @return
     */
    public static String nullToEmpty(String str) {
        // Whitespace-only strings such as "  " also become "", not just null.
        return isBlank(str) ? "" : str;
    }

    public static String defaultIfBlank(String str, String defaultStr) {
        return isBlank(str) ? defaultStr : str;
    }

    // ---------------------------------------------------------------------
    /**
     * 字符串比较操作(支持null)
     *
     * @return
     */
    public static boolean equals(String str1, String str2) {
        // Two nulls are equal, and null against any non-null string is false.
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * 查找字符索引，如果不存在或参数为null返回-1
     *
     * @return
     */
    public static int indexOf(String str, String searchStr) {
        if (str == null || searchStr == null) {
            return -1;
        }
        return str.indexOf(searchStr);
    }

    /**
     * Examples: "hello" with 3 gives "hel", 0 gives "", and a negative width also gives "".
     * Strings within the width and null are returned as they are.
     */
    public static String truncate(String str, int maxWidth) {
        if (str == null) {
            return null;
        } else if (maxWidth < 0) {
            return "";
        } else if (str.length() > maxWidth) {
            return str.substring(0, maxWidth);
        } else {
            return str;
        }
    }

    /**
     * If key is missing or not an object, JSONException is caught and "" is returned. The same
     * happens when the nested object has no name field.
     */
    public static String getJsonName(JSONObject json, String key) {
        String name = "";
        try {
            if (json.getJSONObject(key).has("name")) {
                name = json.getJSONObject(key).getString("name");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return name;
    }

    public static String getJsonString(JSONObject json, String key) {
        String name = "";
        try {
            if (json.getJSONObject(key).has("")) {
                name = json.getJSONObject(key).getString("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * String转long，失败返回0
     *
     * @param value
     * @return
     */
    public static long parseLong(String value) {
        return parseLongOr(value, 0);
    }

    /**
     * Any failure yields def. That covers null, non-numeric input such as "12a", and values beyond
     * the long range.
     */
    public static long parseLongOr(String value, long def) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
        }
        return def;
    }

    /**
     * 采用utf-8编码，空白字符串原样返回，编码失败返回空字符串
     *
     * @param text
     * @return
     */
    public static String urlEncode(String text) {
        // Blank input, including null, is returned as it is. For example, "a b&c" encodes to
        // "a+b%26c".
        if (!isBlank(text)) {
            try {
                return URLEncoder.encode(text, "utf-8");
            } catch (Exception e) {
                return "";
            }
        }
        return text;
    }

    /**
     * Malformed escapes such as "%zz" throw inside URLDecoder, and the catch turns them into "".
     */
    public static String urlDecode(String text) {
        if (!isBlank(text)) {
            try {
                return URLDecoder.decode(text, "utf-8");
            } catch (Exception e) {
                return "";
            }
        }
        return text;
    }
}
