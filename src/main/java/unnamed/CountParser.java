/*
 * Holds the same compact 万/亿 count format and the same parse-or-zero rule as CountFormatter.
 */
package unnamed;

public class CountParser {

    public static String formatCountCompact(int count){
        String result = "0";
        if (count > 0) {
            if (count < 10000) {
                // Below 10000 the plain number is shown, e.g. 9999 → "9999", while 15300 → "1.5万".
                result = String.valueOf(count);
            } else if (count < 10000000) {
                //显示万
                //显示一位
                result = count / 10000 + "." + (count % 10000) / 1000+ "万";
            } else if (count < 100000000) {
                result = count / 10000 + "万";
            } else {
                //显示亿
                //显示一位
                result = count / 100000000 + "." + (count % 100000000) / 10000000 + "亿";
            }
        }
        return result;
    }


    public static int toIntOrZero(String rawCount) {
        int count = 0;
        try {
            // Null or non-numeric text throws and yields 0.
            count = Integer.parseInt(rawCount);
        } catch (Exception e) {
            count = 0;
        }
        return count;
    }
}
