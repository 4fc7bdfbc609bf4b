/*
 * Turns each "\n" in a string into an HTML <br> tag, and returns an empty string for null or empty
 * input.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 文本格式转化工具类
 */
public class TextFormatter {
    /**
     * 移除换行符  替换成<br>
     */
    public static String convertNewlinesToBr(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        //移除换行符
        return content.replace("\n", "<br>");
    }

}
