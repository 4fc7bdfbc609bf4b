/*
 * Trims trailing fractional zeros from a price string, and the point too when nothing follows it.
 */
package com.taobao.android.detail.kit.utils;

public class PriceFormater {
    /**
     * @eg. 11.00 -> 11
     */
    public static String trimTrailingZeros(String price) {
        if (price != null && price.indexOf(".")!=-1 && price.indexOf(".") < price.length()-1) {
            int start = price.indexOf(".");
            int length = price.length();
            for (int i = price.length()-1; i > start; i--) {
                char c = price.charAt(i);
                if (c == '0') {
                    length--;
                } else {
                    break;
                }
            }
            // For 11.00 the length drops from 5 to 3, and since 3 minus 1 is the point index the
            // point is cut as well, giving 11; 11.50 gives 11.5.
            return price.substring(0,(length-1==start?length-1:length));
        }
        return price;
    }
}
