/*
 * Holds two text checks: whether a string parses as a number, and rewriting a date-time string as
 * a short month.day label.
 */
package com.taobao.tao.detail.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConvertUtils {

    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public static String strToDateLong(String strTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Parsing with a ParsePosition returns null rather than throwing when the text does not
        // match yyyy-MM-dd HH:mm, so input that does not match is handed back unchanged.
        Date date = formatter.parse(strTime, new ParsePosition(0));
        if (date == null) {
            return strTime;
        }
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM.dd", Locale.getDefault());
        // A matched value is reformatted as a zero-padded month and day, which drops the year and
        // the time.
        return formatter2.format(date);
    }
}
