/*
 * Picks image URLs by size: it asks the config adapter from AdapterRegistry for a URL fitting a
 * square size, reads the "_<w>x<h>" size token from a URL, and rewrites that token to the largest
 * cached size. findCachedImage uses parseSizeFromUrl as its minimum accepted side. It returns a
 * ContainerConfig whose name is the input URL and whose url is the rewritten one. Its enabled and
 * visible flags are set only when the URL actually changed, and visible reads the shared
 * defaultDpi.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUrlHelper2 {

    /**
     * Multiplied by UiUtils.density in findCachedImage to get the pixel threshold for visible;
     * being public and non-final, a change here affects every later call.
     */
    public static int defaultDpi = 160;

    public static String decideLowNetUrl(String url, int size) {
        ConfigManager configManager = AdapterRegistry.getConfigAdapter();
        // The requested span is square: both sides get the same size.
        return configManager.decideUrl(url, new Span(size, size));
    }

    public static String decideLowNetUrlAndTrack(String url, int size) {
        ConfigManager configManager = AdapterRegistry.getConfigAdapter();
        String decidedUrl = configManager.decideUrl(url, new Span(size, size));
        // Logs the input URL, the size and the result joined by "|", then returns the same value
        // decideLowNetUrl would.
        TrackLogger.track("Detail_Image_DecideLowNetUrl", url + "|" + size + "|" + decidedUrl);
        return decidedUrl;
    }

    public static int parseSizeFromUrl(String url) {
        // Returned when the URL is null or empty, has no size token, or the number fails to parse
        // (for example, digits beyond int range, caught below).
        int size = 40; // default value
        try {
            if (!TextUtils.isEmpty(url)) {
                final Pattern pattern = Pattern.compile("_[0-9]+x[0-9]+");
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    String sizeString = matcher.group();
                    // Keeps only the digits after "x", so "_300x200" becomes "200"; the height is
                    // what gets returned.
                    sizeString = sizeString.substring(sizeString.indexOf("x") + 1);
                    size = Integer.parseInt(sizeString);
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return size;
    }

    public static ContainerConfig findCachedImage(String fullImageUrl) {
        String imageUrl = fullImageUrl;
        ContainerConfig containerConfig = new ContainerConfig();
        containerConfig.name = imageUrl;

        TrackLogger.info("findCachedImage", "url = " + imageUrl);

        if (!TextUtils.isEmpty(imageUrl)) {
            // Only the cache lookup uses the stripped URL; name, the size parse and the rewrite
            // below use the original string.
            imageUrl = imageUrl.replaceAll("END_IMAGE_URL", "");

            ConfigManager configManager = AdapterRegistry.getConfigAdapter();
            List<Span> cachedImages = configManager.getCachedSizes(imageUrl);
            if (cachedImages != null && !cachedImages.isEmpty()) {
                TrackLogger.info("findCachedImage", "cached image count = " + cachedImages.size());
                Span maxSpan = null;
                // Starting from the URL's own size means only cached spans at least that large can
                // be chosen.
                int maxLength = parseSizeFromUrl(fullImageUrl);

                // find the cached image whose shorter side is the largest, if any
                for (int i = 0; i < cachedImages.size(); ++i) {
                    Span cachedSpan = cachedImages.get(i);
                    if (cachedSpan != null) {
                        // Takes the shorter side, min(start, end), as the usable size.
                        int width = cachedSpan.start;
                        if (width >= cachedSpan.end) {
                            width = cachedSpan.end;
                        }
                        // Ties go to the later entry, e.g. URL size 200 with cached (300,250) then
                        // (250,400): both give 250, so the second wins and maxLength is 250.
                        if (width >= maxLength) {
                            maxSpan = cachedSpan;
                            maxLength = width;
                        }
                    }
                }

                if (null == maxSpan) {
                    // no proper cached image, give up
                    TrackLogger.info("findCachedImage", "no proper cached image found");
                } else {
                    try {
                        final Pattern pattern = Pattern.compile("_[0-9]+x[0-9]+");
                        Matcher matcher = pattern.matcher(fullImageUrl);
                        if (matcher.find()) {
                            String imgPostfix = matcher.group();
                            // Replaces every occurrence of the matched token with a square one,
                            // e.g. "_200x200" becomes "_250x250".
                            String realUrl = fullImageUrl.replace(imgPostfix, "_" + maxLength + "x" + maxLength);
                            containerConfig.url = realUrl;
                        } else {
                            // skip when no match
                            containerConfig.url = fullImageUrl; // use input url
                        }
                    } catch (Exception e) {
                        // ignore, do not use bigger url
                        containerConfig.url = fullImageUrl;
                    }

                    // Equal when the chosen size matches a token that was already square, so the
                    // flags keep their defaults.
                    if (containerConfig.name.equals(containerConfig.url)) {
                        TrackLogger.info("findCachedImage", "baseUrl = maxUrl, need not change");
                    } else {
                        containerConfig.enabled = true;
                        // For example, with density 2.0 the threshold is (int)(160 * 2.0) = 320,
                        // so a 320-pixel side sets visible.
                        containerConfig.visible = maxLength >= (int)(defaultDpi * UiUtils.density);
                        TrackLogger.info("findCachedImage", "found url = " + containerConfig.url + ", needFullscreen = " + (containerConfig.visible ? "true" : "false"));
                    }
                }
            } else {
                TrackLogger.info("findCachedImage", "no cached image");
            }
        }

        return containerConfig;
    }

    /**
     * 去除第一个 .jpg 之后多余的字符串
     */
    public static String trimAfterJpg(String urlWithImgSuffix){
        int index = urlWithImgSuffix.indexOf(".jpg");
        if(index >= 0){
            // Keeps everything up to and including the four characters of ".jpg", e.g.
            // "a.jpg_100x100.jpg" becomes "a.jpg".
            return urlWithImgSuffix.substring(0, (index + 4));
        }
        return urlWithImgSuffix;
    }
}
