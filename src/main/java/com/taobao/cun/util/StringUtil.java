/*
 * String predicates, defaults, substrings, number parsing, URL coding and keyword highlighting
 * used across the util package. Two families of blank checks exist side by side: isBlank and
 * isNotBlank rely on trim, which removes only characters up to U+0020, while isEmptyOrWhitespace
 * and containsNonWhitespace test each character with Character.isWhitespace. isEmpty treats any
 * character as content. Null handling differs by method, so switching between them means checking
 * what each returns for null, empty and whitespace-only input.
 */
package com.taobao.cun.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 字符串操作工具类
 */
public class StringUtil {
    public static boolean isBlank(String string) {
        // trim removes control characters as well as spaces, so "\t\n" counts as blank, but an
        // ideographic space (U+3000) is not trimmed, so isBlank says false where
        // isEmptyOrWhitespace says true.
        return string == null || (string.trim().length() == 0);
    }

    public static boolean isNotBlank(String str) {
        return null != str && str.trim().length() > 0;
    }

    /**
     * Null or no characters at all; unlike isBlank, whitespace counts as content.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 字符串为Null或没有字符内容(包括空串和空白符串)时为true.
     *
     * @see #containsNonWhitespace(String)
     */
    public static boolean isEmptyOrWhitespace(String s) {
        if ((s == null) || (s.length() == 0)) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; i++) {
            if (! Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 字符串包含非空白字符时为true,即not isEmptyOrWhitespace.
     *
     * @see #isEmptyOrWhitespace(String)
     */
    public static boolean containsNonWhitespace(String s) {
        if ((s == null) || (s.length() == 0)) {
            return false;
        }
        for (int i = 0, len = s.length(); i < len; i++){
            if (! Character.isWhitespace(s.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 如果str为blank，则返回''
     */
    public static String emptyIfBlank(String str) {
        // Whitespace-only strings also map to "": "  " gives "" while " a " is returned untouched.
        return isEmptyOrWhitespace(str) ? "" : str;
    }

    public static String defaultIfBlank(String str, String anotherStr) {
        return isEmptyOrWhitespace(str) ? anotherStr : str;
    }

    /** anotherStr when str is null or has no characters; whitespace counts as content. */
    public static String defaultIfEmpty(String str, String anotherStr) {
        return isEmpty(str) ? anotherStr : str;
    }

    /**
     * 比较两个字符串,相等或同为Null时返回true
     */
    public static boolean equalsSafe(String a, String b) {
        // Null on either side is handled without an exception: (null, null) is true and (null, "")
        // is false.
        return (a == null) ? (b == null) : a.equals(b);
    }

    /** The name the browser and detail code use for equalsSafe. */
    public static boolean isEqual(String a, String b) {
        return equalsSafe(a, b);
    }

    /**
     * 字符串是否全是数字
     */
    public static boolean isDigitsOnly(String str) {
        // Null returns false but the empty string returns true, since the loop never runs;
        // Character.isDigit also accepts non-ASCII digits such as Arabic-Indic ones.
        if (str == null) return false;
        int cc = str.length();
        for (int i = 0; i < cc; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 安全的substring,从beginIndex到endIndex,不包含endIndex,如果beginIndex > endIndex返回"".<BR>
     * 如果beginIndex为负数-n,相当于Normal的beginIndex = length() - n(n<>length()); <BR>
     * 如果beginIndex > length(),返回"";<BR>
     * 如果endIndex为负数,相当于Normal的endIndex = endIndex + length();<BR>
     * 如果endIndex > length(),endIndex为length();<BR>
     * 例如:
     * <UL>
     * <li>safeSubstring("abcde", 0, 3) = "abc"
     * <li>safeSubstring("abcde", 2, 5) = "cde"
     * <li>safeSubstring("abcde", 1, -1) = "bcd"
     * <li>safeSubstring("abcde", -4, 3) = "bc"
     * <li>safeSubstring("abcde", 1, 0) = ""
     * <li>safeSubstring("abcde", 2, 1) = ""
     * </UL>
     */
    public static String safeSubstring(String src, int beginIndex, int endIndex) {
        if (src == null){
            return null;
        }
        // Negative indexes count from the end before clamping: ("abcde", -9, 2) turns beginIndex
        // into -4, which is raised to 0 at the substring call, giving "ab".
        if (endIndex < 0){
            endIndex = src.length() + endIndex;
        }

        if (beginIndex < 0){
            beginIndex = src.length() + beginIndex;
        }

        if (endIndex > src.length()) {
            endIndex = src.length();
        }
        // Clamping negatives to 0 keeps substring from throwing, and a beginIndex past the end
        // always exceeds the capped endIndex; e.g. ("abcde", 7, 9) caps endIndex at 5 and returns
        // "".
        return (beginIndex > endIndex) ? "" : src.substring(beginIndex < 0 ? 0 : beginIndex,
                endIndex < 0 ? 0 : endIndex);
    }

    /**
     * 截断字符串
     */
    public static String truncate(String src, int length) {
        if (src == null) {
            return null;
        }
        // A negative length gives "" rather than an exception, and length 0 also gives "" through
        // substring(0, 0).
        if (length < 0){
            return "";
        }
        if (src.length() > length) {
            return src.substring(0, length);
        }
        return src;
    }

    /**
     * 在输入字符串中去除空格
     */
    public static String removeWhitespace(String str)
    {
        if (str == null){
            return null;
        }
        int len = str.length();
        StringBuffer result = new StringBuffer(len);

        for (int i = 0; i < len; ++i) {
            // Drops every character Character.isWhitespace accepts, including tabs and line
            // breaks, not only spaces.
            if (!Character.isWhitespace(str.charAt(i))){
                result.append(str.charAt(i));
            }
        }
        return result.toString();
    }

    /**
     * 高亮文字关键字
     *
     * @param text           全文
     * @param keyword        关键字
     * @param highlightColor 高亮文字样式
     */
    public static CharSequence highlightText(String text, String keyword,
                                             Context mContext, int highlightColor) {

        if (StringUtil.isEmptyOrWhitespace(text)
                || StringUtil.isEmptyOrWhitespace(keyword)
                || mContext == null) {
            // Returns the plain String when there is nothing to highlight, so callers get either a
            // String or a SpannableStringBuilder.
            return text;
        }

        // Only the first occurrence is highlighted, and matching is case-sensitive.
        int startPos = text.indexOf(keyword);
        if (startPos < 0) {
            return text;
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // TextAppearanceSpan takes this int as a text appearance style resource, so highlightColor
        // must be a style resource id rather than a color value.
        TextAppearanceSpan span = new TextAppearanceSpan(mContext,
                highlightColor);
        spannable.setSpan(span, startPos, startPos + keyword.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    abstract static class WordTokenizer {
        private WordTokenizer() {
        }
    }

    private static final WordTokenizer defaultTokenizer = new WordTokenizer() {
    };

    private static final WordTokenizer spaceTokenizer = new WordTokenizer() {
    };

    private static final WordTokenizer commaTokenizer = new WordTokenizer() {
    };

    private static final WordTokenizer lineTokenizer = new WordTokenizer() {
    };

    public static int toIntOrZero(String str) {
        return parseIntOrDefault(str, 0);
    }

    public static int parseIntOrDefault(String str, int defaultInt) {
        int result = defaultInt;
        try {
            // Any parse failure returns defaultInt, including null, surrounding whitespace, a
            // decimal point or a value beyond int range; e.g. " 12" gives the default.
            result = Integer.parseInt(str);
        } catch (Exception e) {

        }
        return result;
    }

    public static long toLongOrZero(String str) {
        return parseLongOrDefault(str, 0);
    }

    public static long parseLongOrDefault(String str, long defaultLong) {
        long result = defaultLong;
        try {
            // Same rules as parseIntOrDefault over the long range; "3000000000" parses here but
            // not as an int.
            result = Long.parseLong(str);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * utf-8编码
     */
    public static String urlEncode(final String str) {
        String result = str;
        // Null or blank input is returned as given; URLEncoder form-encodes, so spaces become "+"
        // rather than "%20", and any failure yields "".
        if (!StringUtil.isEmptyOrWhitespace(str)) {
            try {
                result = URLEncoder
                        .encode(str, "utf-8");
            } catch (Exception e) {
                result = "";
            }
        }
        return result;
    }

    public static String urlDecode(final String str) {
        String result = str;
        if (!StringUtil.isEmptyOrWhitespace(str)) {
            try {
                // URLDecoder also turns "+" into a space, and a malformed escape such as "%zz"
                // throws IllegalArgumentException, which yields "".
                result = URLDecoder
                        .decode(str, "utf-8");
            } catch (Exception e) {
                result = "";
            }
        }
        return result;
    }
}
