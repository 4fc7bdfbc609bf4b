/*
 * Rewrites image URLs so they request a sized, quality-suffixed variant. resizeUrl passes back
 * empty or non-matching URLs as they are. For the rest it adds an http: scheme when missing,
 * strips prefix and suffix patterns, appends a size snapped to sizeTable plus a quality tag, and
 * then appends a device-dependent suffix. The compiled patterns, screen density and brand suffix
 * are computed on first use and cached in static fields.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图片链接相关的帮助类
 */
public class ImageUrlUtils {
    /**
     * Both patterns are compiled lazily on the first buildSizedUrl call.
     */
    private static Pattern prefixRegex;
    private static Pattern suffixRegex;
    /**
     * Null means the suffix has not been chosen yet. appendBrandSuffix sets it once, and later
     * calls reuse it.
     */
    private static String brandSuffix = null;

    /**
     * findNearestIndex binary-searches this table, so its entries must be in ascending order.
     */
    private static final int[] sizeTable =
            {};

    private static final String[] hostKeywords = new String[]{"", "", "", ""};
    /**
     * A negative value marks the density as not yet read.
     */
    private static float density = -1.0f;

    /**
     * 按DP获取Size图片
     */
    public static String sizedUrl(String src, int size) {
        // Converts dp to pixels first; for example, 50 dp at density 2 gives 100 px.
        // sizedUrlSquare takes pixels directly.
        int widthPX = dpToPx(size);
        return resizeUrl(src, widthPX, widthPX);
    }

    /**
     * 获取指定Size的正方形图片
     */
    public static String sizedUrlSquare(String src, int size) {
        return resizeUrl(src, size, size);
    }

    public static String resizeUrl(String src, int sizeW, int sizeH) {
        // Empty URLs and URLs that fail the host check are returned untouched.
        if (TextUtils.isEmpty(src) || !isCdnUrl(src)) return src;
        String url = buildSizedUrl(ensureHttpPrefix(src), sizeW, sizeH);
        url = appendBrandSuffix(url);
        return url;
    }

    private static int dpToPx(float dp) {
        if (density < 0) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        // Adding 0.5 rounds to the nearest pixel. For 33 dp at density 1.5 this gives 49.5 + 0.5,
        // so 50.
        return (int) (dp * density + 0.5f);
    }

    private static String appendBrandSuffix(String src) {
        if (brandSuffix == null) {
            // The choice depends on API level 17 or higher and on substrings of the lowercased
            // device brand. nullToEmpty guards against a null brand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && !StringUtils2.nullToEmpty(Build.BRAND).toLowerCase().contains(
                    "nokia") && !StringUtils2.nullToEmpty(Build.BRAND).toLowerCase().contains(
                    "")) {
                brandSuffix = "";
            } else {
                brandSuffix = "";
            }
        }
        // The suffix is appended only when it is non-empty and not already present, so repeated
        // calls do not stack it.
        if (!TextUtils.isEmpty(brandSuffix) && !src.contains(brandSuffix)) {
            return src + brandSuffix;
        }
        return src;
    }

    private static String buildSizedUrl(String src, int sizeW, int sizeH) {
        if (prefixRegex == null)
            prefixRegex = Pattern.compile("", Pattern.CASE_INSENSITIVE);
        if (suffixRegex == null)
            suffixRegex = Pattern.compile("",
                    Pattern.CASE_INSENSITIVE);
        Matcher matcher = prefixRegex.matcher(src);
        String prefixResult = src;
        if (matcher.find()) {
            prefixResult = matcher.replaceAll("");
        }
        String suffixResult = prefixResult;
        matcher = suffixRegex.matcher(prefixResult);
        if (matcher.find()) {
            suffixResult = matcher.replaceAll("");
        }
        // A zero width or height skips size snapping and appends only the quality tag.
        if (sizeW == 0 || sizeH == 0) {
            return (suffixResult + new StringBuffer("_").append(
                    "q70.jpg"));
        }
        // Each dimension is rounded up to the nearest table entry, or the largest one.
        sizeW = snapSize(sizeW);
        sizeH = snapSize(sizeH);
        return (suffixResult + new StringBuffer("_").append(sizeW)
                .append("").append(sizeH).append("q70.jpg"));
    }

    public static String ensureHttpPrefix(String src) {
        // Blank input, or input that already starts with http: or https:, comes back unchanged. A
        // scheme-relative URL starting with // gains the http: prefix.
        if (!StringUtils2.isBlank(src) && !src.startsWith("http:") && !src.startsWith("https:")) {
            return "http:" + src;
        }
        return src;
    }

    private static boolean isCdnUrl(String url) {
        // A URL qualifies only if it contains none of the excluded host keywords and does contain
        // one of the listed host substrings.
        return !hasHostKeyword(url)
                && (url.contains(".alicdn.com") || url.contains("") || url.contains("") || url.contains("") || url.contains(""));
    }

    private static boolean hasHostKeyword(String url) {
        // A null URL counts as excluded, so isCdnUrl returns false for it.
        if (url == null) {
            return true;
        }
        for (String hostkey : hostKeywords) {
            if (url.contains(hostkey)) {
                return true;
            }
        }
        return false;
    }

    private static int snapSize(int sizePixels) {
        return sizeTable[findNearestIndex(sizeTable, sizePixels,
                true)];
    }

    /**
     * A binary search returns the index of an exact match. Otherwise it falls through with high at
     * the largest entry below the value, or at -1 when the value is below every entry.
     */
    private static int findNearestIndex(int[] table, int value,
                                        boolean upperBound) {
        int low = 0;
        int high = table.length - 1;

        while (low <= high) {
            int guess = (low + high) / 2;
            if (value == table[guess]) {
                return guess;
            } else if (value < table[guess]) {
                high = guess - 1;
            } else {
                low = guess + 1;
            }
        }

        // Take a table {100, 200, 400} with upperBound set. A value of 250 leaves high = 1, and
        // since 250 > 200 it moves to index 2, giving 400. A value of 50 gives index 0. A value of
        // 500 stays at index 2 because there is no higher entry.
        int near = high;
        if (near < 0) {
            // 低于最小值
            near = 0;
        } else {
            // 在near和near+1之间取一个最近的值
            if (upperBound) {
                if (value > table[near] && near + 1 <= table.length - 1) {
                    near += 1;
                }
            } else {
                if (value < table[near] && near - 1 >= 0) {
                    near -= 1;
                }
            }
        }
        return near;
    }

}
