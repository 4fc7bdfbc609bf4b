package android.taobao.util;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the SDK: a number read out of a text, and the open platform's request signature.
 */
public class TaoSdkHelper {

    /**
     * The first whole number that follows pattern in value, e.g. ("n=12&p=3", "p=", 0) gives 3;
     * defaultValue when pattern or a number after it is absent.
     */
    public static int getStringOnNum(String value, String pattern, int defaultValue) {
        if (value == null || pattern == null) {
            return defaultValue;
        }
        Matcher m = Pattern.compile(Pattern.quote(pattern) + "\\s*(-?\\d+)").matcher(value);
        if (m.find()) {
            try {
                return Integer.parseInt(m.group(1));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Upper-case hex MD5 of secret + each key and value in key order + secret; null without a
     * secret.
     */
    public static String sign(TreeMap<String, String> params, String secret) {
        if (secret == null || params == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(secret);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        sb.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
