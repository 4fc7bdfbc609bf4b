/*
 * Strips trailing zeros from the fraction part of a decimal string, and also the dot when no
 * fraction digit is left.
 */
package unnamed;

public class DecimalTrimmer {

    /**
     * 移除字符串小数部分末尾的0 例如10.00 -> 10  20.10->20.1
     */
    public static String trimTrailingZeros(String priceString) {
        // Null, no dot, or a dot as the last character return the input unchanged, so "10." stays
        // "10.".
        if (priceString == null || priceString.indexOf(".") == -1 || priceString.indexOf(".") >= priceString.length() - 1) {
            return priceString;
        }
        int cutLength = priceString.indexOf(".");
        int endIndex = priceString.length();
        // Walks back from the end to the first dot; for "20.10" the dot is at index 2, so index 4
        // '0' cuts to 4 and index 3 '1' stops, giving "20.1".
        for (int i = priceString.length() - 1; i > cutLength; i--) {
            if (priceString.charAt(i) != '0') {
                break;
            }
            endIndex--;
        }
        // For "10.00" both zeros are cut, leaving endIndex 3 = dot + 1, so the dot is dropped too
        // and "10" is returned.
        if (endIndex - 1 == cutLength) {
            //如果仅剩小数点 去掉小数点
            endIndex--;
        }
        return priceString.substring(0, endIndex);
    }
}
