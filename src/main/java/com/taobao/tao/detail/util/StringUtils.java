/*
 * Formats durations as clock strings and large counts as short display strings, and parses numbers
 * leniently. Every parse helper returns 0 on any failure instead of throwing, and the String
 * overloads of formatQuantity rely on that.
 */
package com.taobao.tao.detail.util;

public class StringUtils {

    public static String formatTimeHHmmss(long timeInS) {
        // Hours are not wrapped at 24: 3725 gives 01:02:05 and 90000 gives 25:00:00.
        long hour = timeInS / 3600;
        long minute = timeInS % 3600 / 60;
        long second = timeInS % 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    public static String formatTimeHHmmssms(long timeInMS) {
        // This is the same split on milliseconds plus tenths of a second: 3725678 gives
        // 01:02:05.6, with 678 ms truncated to 6.
        long hour = timeInMS / 3600 / 1000;
        long minute = timeInMS / 1000 % 3600 / 60;
        long second = timeInMS / 1000 % 60;
        long mmss = timeInMS % 1000 / 100;
        return String.format("%02d:%02d:%02d.%01d", hour, minute, second, mmss);
    }

    public static String formatQuantity2(String quantityStr) {
        // Text that cannot be parsed counts as 0 and prints as "0".
        return formatQuantity2(parseInt(quantityStr));
    }

    public static String formatQuantity2(int quantityInt) {
        // Zero and negatives print as "0" and counts below 10000 print as they are. Below
        // 10,000,000 one truncated decimal of 万 is shown (19999 gives 1.9万). Up to 99,999,999
        // whole 万 is shown (12345678 gives 1234万). From 100,000,000 one decimal of 亿 is shown
        // (123456789 gives 1.2亿).
        return quantityInt > 0 ? (quantityInt < 10000 ? String.valueOf(quantityInt) : quantityInt < 10000000 ? quantityInt / 10000 + "." + quantityInt % 10000 / 1000 + "万" : quantityInt < 100000000 ? quantityInt / 10000 + "万" : quantityInt / 100000000 + "." + quantityInt % 100000000 / 10000000 + "亿") : "0";
    }

    public static String formatQuantity3(String quantityStr) {
        return formatQuantity3(parseInt(quantityStr));
    }

    public static String formatQuantity3(int quantityInt) {
        // Negative counts clamp to 0, and anything above 999 shows as 999+.
        if (quantityInt < 0) {
            quantityInt = 0;
        }
        return quantityInt > 999 ? "999+" : String.valueOf(quantityInt);
    }

    public static int parseInt(String number) {
        // A failure of any kind, null input included, gives 0, so 0 cannot be told apart from a
        // valid "0"; the other parse helpers follow the same rule.
        int result = 0;
        try {
            result = Integer.parseInt(number);
        } catch (Exception e) {
        }
        return result;
    }

    public static int parseInt(String number, int radix) {
        int result = 0;
        try {
            // A radix outside the range Integer.parseInt accepts also fails and gives 0.
            result = Integer.parseInt(number, radix);
        } catch (Exception e) {
        }
        return result;
    }

    public static long parseLong(String number) {
        long result = 0;
        try {
            result = Long.parseLong(number);
        } catch (Exception e) {
        }
        return result;
    }

    public static long parseLong(String number, int radix) {
        long result = 0;
        try {
            result = Long.parseLong(number, radix);
        } catch (Exception e) {
        }
        return result;
    }

    public static float parseFloat(String number) {
        float result = 0.00f;
        try {
            result = Float.parseFloat(number);
        } catch (Exception e) {
        }
        return result;
    }
}
