/*
 * Rewrites image URLs so they ask for a resized, quality-70 JPEG variant with an optional
 * device-dependent suffix. resizeUrl runs the steps in a fixed order: trim, the needsResize host
 * and skip-marker test, scheme completion, removal of whatever the two strip patterns match, the
 * size segment, and finally the suffix. The display density, the suffix and both compiled patterns
 * are static, filled on first use and reused by every later call.
 */
package com.taobao.cun.util;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TaobaoImageUtil {
    /**
     * Stays -1 until the first dpToPx call, which reads the system-wide display density rather
     * than one from a Context.
     */
    private static float density = -1;
    /**
     * Null until appendSuffix first calls buildSuffix; after that the cached value is reused, so
     * later brand or SDK checks never run again.
     */
    private static String suffix = null;
    /**
     * Must be sorted ascending, because findNearestIndex binary-searches it.
     */
    private static final int[] sizeSteps = {};
    private static final String[] skipMarkers = {"", "", "", ""};
    private static Pattern stripPattern;
    private static Pattern stripPatternExtra;

    /**
     * The pixel value is used for both width and height, so the request is always square.
     */
    public static String resizeUrlDp(String url, int dpSize) {
        int size = dpToPx(dpSize);
        return resizeUrl(url, size, size);
    }

    public static String resizeUrlPx(String url, int pxSize) {
        return resizeUrl(url, pxSize, pxSize);
    }

    /**
     * A null or empty url is returned as it came in. The suffix is added last so that it follows
     * the size segment.
     */
    public static String resizeUrl(String url, int width, int height) {
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
            if (needsResize(url)) {
                url = withHttpScheme(url);
                url = appendSizeSuffix(url, width, height);
                url = appendSuffix(url);
            }
        }
        return url;
    }

    private static int dpToPx(float dp) {
        if (density < 0) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; for example,
        // 50dp at density 2.75 gives 137.5 + 0.5, which truncates to 138.
        return (int) (dp * density + 0.5f);
    }

    private static String appendSuffix(String url) {
        if (suffix == null) {
            suffix = buildSuffix();
        }
        String result = url;
        // The contains check keeps the suffix from being appended twice when an already processed
        // URL is resized again.
        if (!TextUtils.isEmpty(suffix) && !result.contains(suffix)) {
            result += suffix;
        }
        return result;
    }

    private static String appendSizeSuffix(String url, int width, int height) {
        String urlResized = url;
        if (stripPattern == null) {
            String regx = "";
            stripPattern = Pattern.compile(regx, Pattern.CASE_INSENSITIVE);
        }
        if (stripPatternExtra == null) {
            String regx = "";
            stripPatternExtra = Pattern.compile(regx, Pattern.CASE_INSENSITIVE);
        }
        Matcher m = stripPattern.matcher(urlResized);
        if (m.find()) {
            urlResized = m.replaceAll("");
        }
        Matcher me = stripPatternExtra.matcher(urlResized);
        if (me.find()) {
            urlResized = me.replaceAll("");
        }
        // If either dimension is 0, no size is requested and only the "_q70.jpg" segment is added.
        if (width == 0 || height == 0) {
            urlResized += new StringBuffer("_").append("q70.jpg");
        } else {
            // Each dimension is snapped to the ladder on its own, so a non-square request can get
            // two different steps.
            int sw = nearestSize(width);
            int sh = nearestSize(height);
            urlResized += new StringBuffer("_")
                    .append(sw)
                    .append("")
                    .append(sh)
                    .append("q70.jpg");
        }
        return urlResized;
    }

    private static int nearestSize(int size) {
        int index = findNearestIndex(sizeSteps, size, true);
        return sizeSteps[index];
    }

    // Binary search; on a miss returns the neighbouring index on the requested side.
    private static int findNearestIndex(int[] sortedArray, int key, boolean ceiling) {
        int low = 0;
        int high = sortedArray.length - 1;
        int index = -1;
        while (low <= high) {
            int mid = (low + high) / 2;
            int midVal = sortedArray[mid];
            if (key > midVal) {
                low = mid + 1;
            } else if (key < midVal) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // A miss ends with high just below the key's slot. For a ladder {60,100,200}, key 90 ends
        // with high=0, and since 90 > 60 the ceiling gives index 1 (100). Key 250 stays at index 2
        // (200) because there is no larger step, and a key below 60 leaves high=-1, which maps to
        // index 0.
        if (high < 0) {
            index = 0;
        } else if (ceiling) {
            index = key > sortedArray[high] && (high + 1) <= sortedArray.length - 1 ? high + 1 : high;
        } else {
            index = key < sortedArray[high] && (high - 1) >= 0 ? high - 1 : high;
        }
        return index;
    }

    /**
     * Both conditions must hold: no skip marker is present, and the URL contains one of the listed
     * host fragments.
     */
    private static boolean needsResize(String url) {
        return !containsSkipMarker(url)
                && (url.contains(".alicdn.com")
                || url.contains("")
                || url.contains("")
                || url.contains("")
                || url.contains(""));
    }

    /**
     * Returns true at the first marker found; a null url is treated as marked.
     */
    private static boolean containsSkipMarker(String url) {
        if (url != null) {
            for (String marker : skipMarkers) {
                if (url.contains(marker)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private static String buildSuffix() {
        boolean supportWebp = false;
        // Requires API 17 or higher; the brand is lower-cased and a null brand becomes empty
        // before each check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && !StringUtil.nullToEmpty(Build.BRAND).toLowerCase().contains("nokia")
                && !StringUtil.nullToEmpty(Build.BRAND).toLowerCase().contains("")
                && !StringUtil.nullToEmpty(Build.BRAND).toLowerCase().contains("vivo")
                && !StringUtil.nullToEmpty(Build.BRAND).toLowerCase().contains("")) {
            supportWebp = true;
        }
        return supportWebp ? "" : "";
    }

    public static String withHttpScheme(String url) {
        if (StringUtil.isEmpty(url)
                || url.startsWith("http:")
                || url.startsWith("https:")) {
            return url;
        }
        return "http:" + url;
    }
}
