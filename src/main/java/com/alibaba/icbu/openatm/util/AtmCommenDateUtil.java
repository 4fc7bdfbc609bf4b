package com.alibaba.icbu.openatm.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times shown in the chat lists: the clock time for today, the date otherwise (without the year
 * in the current year).
 */
public class AtmCommenDateUtil {

    /** For the conversation list: "HH:mm" today, "MM-dd" this year, else "yyyy-MM-dd". */
    public static String formatTime(long millis) {
        return format(millis, "HH:mm", "MM-dd", "yyyy-MM-dd");
    }

    /** For a chat's messages: "HH:mm" today, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    public static String formatMessageTime(long millis) {
        return format(millis, "HH:mm", "MM-dd HH:mm", "yyyy-MM-dd HH:mm");
    }

    private static String format(long millis, String today, String thisYear, String other) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = other;
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = today;
        } else {
            pattern = thisYear;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
