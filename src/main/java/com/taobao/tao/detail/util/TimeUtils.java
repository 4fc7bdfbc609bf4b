/*
 * Turns epoch milliseconds into text with a SimpleDateFormat pattern, and turns a millisecond
 * duration into text by replacing dd, HH, mm and ss tokens in a pattern. Both return null for a
 * negative input or an empty pattern.
 */
package com.taobao.tao.detail.util;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {
    public static String timestamp2String(long time, String pattern) {
        String result = null;
        if (time < 0 || TextUtils.isEmpty(pattern)) {
            return result;
        }
        Timestamp ts = new Timestamp(time);  
        DateFormat format = new SimpleDateFormat(pattern,Locale.getDefault());
        try {
            // A failure inside format is caught and leaves the null result.
            result = format.format(ts);
        } catch (Exception e) {
        }
        
        return result;
    }
    
    public static String timeinterval2String(long timeinterval, String pattern) {
        String result = null;
        if (timeinterval < 0 || TextUtils.isEmpty(pattern)) {
            return result;
        }
        long min = 1000 * 60;
        long hour = min * 60;
        long day = hour * 24;
        // Splits the milliseconds into whole days, hours, minutes and seconds: 90061000 ms is 1
        // day, 1 h, 1 min and 1 s. Days are not capped.
        long dd = timeinterval / day;
        long hh = (timeinterval % day)/ hour;
        long mm = (timeinterval % hour)/ min;
        long ss = (timeinterval % min)/ 1000;
        
        String datestr = new String(pattern);
        try {
            // Tokens are replaced by unpadded numbers, so "dd HH:mm:ss" with the value above gives
            // "1 1:1:1". The inserted text is digits only, so later replacements cannot match
            // inside it.
            datestr = datestr.replaceAll("dd", String.valueOf(dd));
            datestr = datestr.replaceAll("HH", String.valueOf(hh));
            datestr = datestr.replaceAll("mm", String.valueOf(mm));
            datestr = datestr.replaceAll("ss", String.valueOf(ss));
            result = datestr;
        } catch (Exception e) {
        }
        
        return result;
    }
}
