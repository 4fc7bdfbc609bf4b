/*
 * Turns count strings and ints into short display text: counts abbreviated with 万 or 亿, badges
 * capped at 999+, and unparsable input treated as 0.
 */
package com.taobao.android.detail.kit.utils;

/**
 * 字符串处理工具
 */
public class StringUtils {

    /**
     * watch sensitively!!!
     * 数字异常时结果为"0"。
     * @eg. null -> "0"
     * @eg. "164" -> "164"
     * @eg. "1,64" -> "0"
     * @eg. "3000" -> "3000"
     * @eg. "11000" -> "1.1万"
     * @eg. "35000" -> "3.5万"
     * @eg. "153000" -> "15.3万"
     */
    public static String formatCountString(final String countString) {
        // 解析为整数
        final int count = parseIntSafe(countString);;

        // 产出结果
        return formatCount(count);
    }


    public static String formatCount(final int count) {
        // Decimals are truncated, not rounded: 15999 gives 1.5万, 12345678 gives 1234万 with no
        // decimal, and 150000000 gives 1.5亿; zero and negatives give 0.
        return count > 0 ? ((count < 10000) ? String.valueOf(count)
                : (count < 10000000) ? (count / 10000 + "." + ((count % 10000) / 1000) + "万")
                : (count < 100000000) ? (count / 10000 + "万")
                : (count / 100000000 + "." + ((count % 100000000) / 10000000) + "亿")) : "0";
    }

    /**
     * watch sensitively!!!
     */
    public static String formatBadgeString(final String countString) {
        final int intValue = parseIntSafe(countString);
        return formatBadgeCount(intValue);
    }


    public static String formatBadgeCount(final int originValue) {
        // Negatives clamp to 0, and anything above 999, such as 1000, shows as 999+.
        final int value = originValue < 0 ? 0 : originValue;
        return value > 999 ? "999+" : String.valueOf(value);
    }

    public static int parseIntSafe(final String intString) {
        int returnValue = 0;
        try {
            // Null, non-digits such as 1,64, and values beyond the int range all throw here and
            // leave 0.
            returnValue = Integer.parseInt(intString);
        } catch (final Exception e) {

        }

        return returnValue;

    }
}
