/*
 * Abbreviates counts with 万 or 亿 and parses ints leniently, following the same rules as
 * formatCount and parseIntSafe in StringUtils.
 */
package com.taobao.android.detail.kit.utils;

public class TaoStringUtils {

    public static String formatCount(int count){
        return   count>0?((count<10000)?String.valueOf(count):
                    (count<10000000)?(count/10000+"."+((count%10000)/1000)+"万"):
                            (count<100000000)? (count/10000+"万"):
                                    (count/100000000+"."+((count%100000000)/10000000)+"亿"))
                :"0";
    }

    public static int parseIntSafe(String count){
        // Stays 0 when parsing throws, as it does for null, non-numeric or out-of-range text.
        int s = 0;
        try {
            s =  Integer.parseInt(count);
        } catch (Exception e) {
        }
        return s;
    }
}
