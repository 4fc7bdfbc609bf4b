/*
 * Formats counts for display in two ways: a compact form in 万 or 亿 units and a form capped at
 * "999+". Each has a String overload that parses first with parseIntOrZero, so bad text is shown
 * as "0".
 */
package unnamed;

public class CountFormatter {

    /**
     * 格式化次数
     * @param text 值
     * @return 小于一万时为原值，否则以万或亿为单位
     */
    public static String formatCountText(String text) {
        int count = parseIntOrZero(text);
        return formatCount(count);
    }

    /**
     * 格式化次数
     * @param count 值
     * @return 小于一万时为原值，否则以万或亿为单位
     */
    public static String formatCount(int count) {
        String result = "0";
        // Zero and negative counts keep the initial "0".
        if (count > 0) {
            if (count < 10000) {
                result = String.valueOf(count);
            } else if (count < 10000000) {
                // Truncates rather than rounds, e.g. 123456 → 12 + "." + 3456/1000 = "12.3万".
                result = count / 10000 + "." + (count % 10000) / 1000 + "万";
            } else if (count < 100000000) {
                // From ten million up the decimal is dropped, e.g. 12345678 → "1234万".
                result = count / 10000 + "万";
            } else{
                // E.g. 1234567890 → 12 + "." + 34567890/10000000 = "12.3亿".
                result = count / 100000000 + "." + (count % 100000000) / 10000000 + "亿";
            }
        }
        return result;
    }


    /**
     * 格式化次数,达到上限999 显示999+
     * @param text 值
     */
    public static String formatCappedCountText(String text) {
        int count = parseIntOrZero(text);
        return formatCappedCount(count);
    }

    /**
     * 格式化次数,达到上限999 显示999+
     * @param count 值
     */
    public static String formatCappedCount(int count) {
        // Negatives are clamped so the result is never a minus sign.
        if (count < 0) {
            count = 0;
        }
        String result = count > 999 ? "999+" : String.valueOf(count);
        return result;
    }

    /**
     * 将字符串转化成整形值,如转化错误返回0
     */
    public static int parseIntOrZero(String text) {
        int count = 0;
        try {
            // Null, empty, non-numeric or out-of-int-range text all throw here and fall back to 0.
            count = Integer.parseInt(text);
        } catch (Exception e) {
            count = 0;
        }
        return count;
    }
}
