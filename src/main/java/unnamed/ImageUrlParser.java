/*
 * Parses an image URL whose name ends in an underscore, a width, a separator, a height and an
 * extension, and derives a cache key, a bucketed size and a rewritten URL from it. The constructor
 * finds the extension dot, the separator before it and the underscore before that, then reads the
 * digits on both sides with parseSize. Only when width equals height and is nonzero does it call
 * resolveLevel. That method snaps the width to the nearest entry of the active size table through
 * findNearestSize, whose search starts from the static middleIndex that each search leaves at its
 * last answer.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Image URL param parser.
 */
public class ImageUrlParser {

    public static final int[] sizeBuckets = { 0x00000048, 0x00000078, 0x000000c8, 0x00000140, 0x000001cc, 0x00000280, 0x000003c0 };
    /**
     * Table in use by every parser; setSizeBuckets replaces it, and by default it is sizeBuckets
     * itself.
     */
    private static int[] activeSizes = sizeBuckets;

    /**
     * Replace the size table; ignored unless the sizes are strictly increasing.
     */
    public static void setSizeBuckets(int[] sizes) {
        if (sizes == null || sizes.length == 0) {
            return;
        }
        // Starting from 0 also rejects a table whose first entry is zero or negative, and {100,
        // 100} or {200, 100} leave the old table in place.
        int size = 0;
        for (int i = 0; i < sizes.length; i++) {
            if (size >= sizes[i]) {
                return;
            }
            size = sizes[i];
        }
        activeSizes = sizes;
        // The search start is reset to the middle of the new table, since the old index may lie
        // past its end.
        middleIndex = activeSizes.length / 2;
    }
    /**
     * Shared start index for findNearestSize; each search overwrites it with its answer, so the
     * next search starts near the last bucket.
     */
    public static int middleIndex = activeSizes.length / 2;

    // input fields
    private String requestUrl;
    /**
     * Stays false unless a square, nonzero size was read; only then are cachedLevel and catalog
     * set and fixedUrl possibly rewritten.
     */
    private boolean formatCorrect = false;
    private String baseUrl;
    private int width;
    private int height;
    private String ext;
    private int cachedLevel;
    // output fields
    private String fixedUrl;
    private String cacheKey;
    private int catalog; // resolution

    private Object tag;

    /**
     * Parse an image URL of the form base_WxH.ext.
     * 
     * @param requestUrl
     *            initialized URL.
     */
    public ImageUrlParser(String requestUrl) {
        // With a null URL every field keeps its default; for a URL that does not match the
        // pattern, fixedUrl and cacheKey stay equal to the request URL.
        if (requestUrl != null) {
            this.requestUrl = requestUrl;
            this.fixedUrl = requestUrl;
            this.cacheKey = requestUrl;
        } else {
            return;
        }

        int extDot = requestUrl.lastIndexOf('.');
        if (extDot < 0) {
            return;
        }

        ext = requestUrl.substring(extDot);

        // _\d+x\d+\.

        int minus1 = extDot - 1;
        // Searches leftward from just before the dot for the size separator; for a_150x150q70.jpg
        // it lands between the two 150s.
        int lastX = requestUrl.lastIndexOf(0x78, minus1);
        if (lastX < 0) {
            return;
        }

        // The underscore must come before the separator, and everything left of it becomes the
        // base URL.
        int lastSlash = requestUrl.lastIndexOf('_', lastX - 1);
        if (lastSlash < 0) {
            return;
        }

        baseUrl = decodeUrl(requestUrl.substring(0, lastSlash));
        parseSize(lastX);

        // Ensure formatCorrect
        formatCorrect = width != 0 && width == height;
        // Only square sizes go on; 150x120 or a name with no digits leaves formatCorrect false.
        if (formatCorrect) {
            String part = width + String.valueOf('x') + height;
            resolveLevel(part);
        }
    }

    private String decodeUrl(String url) {
        // Only values containing .abn are URL-decoded.
        if(TextUtils.isEmpty(url)||!url.contains(".abn")){
            return url;
        }
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // keep the undecoded value
        }
        return url;
    }

    /**
     * Set the related object.
     * 
     * @param tag
     *            related object.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Get the related object.
     *
     * @return an related object .
     * @see #setTag(Object)
     */
    public Object getTag() {
        return tag;
    }

    /**
     * Reads digits outward from the separator: width leftward, built by powers of ten because its
     * last digit comes first, and height rightward by the usual times-ten step. For
     * a_150x150q70.jpg width reads 0, 5, 1 giving 150, while height reads 1, 5, 0 and stops at q.
     * The loop ends as soon as either side meets a non-digit.
     */
    private void parseSize(int lastX) {

        int i = 1;
        int j = 1;

        int weight = 0;
        while (i > 0 && j > 0) {
            int tmpDigit = requestUrl.charAt(lastX - i) - 0x30;
            if (tmpDigit >= 0 && tmpDigit <= 9) {
                width = (int) Math.pow(10, weight++) * tmpDigit + width;
                i++;
            } else {
                i = -1;
            }

            tmpDigit = requestUrl.charAt(lastX + j) - 0x30;
            if (tmpDigit >= 0 && tmpDigit <= 9) {
                height = height * 10 + tmpDigit;
                j++;
            } else {
                j = -1;
            }
        }
    }
    private void resolveLevel(String part) {
        // The key drops the size text, so one image requested at different sizes shares a cache
        // key; a file name with a query string is replaced by its hash.
        cacheKey = getFileName(baseUrl) + ext;
        int prefer = width;

        cachedLevel = findNearestSize(activeSizes, middleIndex, prefer);
        // Packs the level into both 16-bit halves, so 200 gives (200 << 16) | 200.
        catalog = (cachedLevel << 16) | (0xffff & cachedLevel);

        // When the width is already a table entry, the URL keeps its size text.
        if (cachedLevel != width) {
            String urlCatalog = cachedLevel + String.valueOf('x') + cachedLevel;
            // Only the last size text before the extension is swapped, e.g. "a_150x150q70.jpg" to
            // "a_120x120q70.jpg".
            int start = requestUrl.lastIndexOf(part, requestUrl.length() - ext.length());
            // If the size text is not found, fixedUrl stays the request URL.
            if (start >= 0) {
                fixedUrl = requestUrl.substring(0, start) + urlCatalog
                        + requestUrl.substring(start + part.length());
            }
        }
    }
    /**
     * Walks the sorted table from startIndex toward prefer, fixing its direction on the first step
     * and stopping on a match, on passing prefer, or off either end; it then picks the nearer
     * neighbour, the smaller one on a tie. With {100, 200, 300, 400} from index 2 and prefer 150
     * it visits 300, 200, then 100; dest is 0, and 150 is not above the midpoint 150, so the
     * answer is 100, while prefer 160 gives 200. From index 1 with prefer 350 it visits 200, 300,
     * 400; dest is 3, and 350 is at most 350, so the answer is 300.
     */
    private int findNearestSize(int[] sizesTable, int startIndex, int prefer) {

        int dest;
        int TYPE_NOT_SPECIFIED = -1;
        int TYPE_ASC = 1;
        int TYPE_DESC = 2;
        int sizeType = TYPE_NOT_SPECIFIED;
        int u = sizesTable.length;
        int i = startIndex;
        while (i >= 0 && i < u) {
            int size = sizesTable[i];
            if (prefer > size) {
                if (sizeType < 0) {
                    sizeType = TYPE_ASC;
                } else if (sizeType == TYPE_DESC) {
                    break;
                }
                i++;
            } else if (prefer < size) {
                if (sizeType < 0) {
                    sizeType = TYPE_DESC;
                } else if (sizeType == TYPE_ASC) {
                    break;
                }
                i--;
            } else {
                break;
            }
        }
        // An index past either end means prefer lies outside the table, so the nearest end entry
        // is used. An ascending walk moved at least once, so dest - 1 is in range; a descending
        // walk stopped inside the table, so dest + 1 is too.
        dest = i;
        // When i < 0, then use sizesTable[0]
        if (dest < 0) {
            dest = 0;
        } else if (dest >= u) {// When i >= u, then use sizesTable[u-1]
            dest = u - 1;
        } else if (sizeType == TYPE_ASC
                && prefer <= (sizesTable[dest - 1] + sizesTable[dest]) / 2) {// choose
                                                                             // either
                                                                             // sizesTable[dest]
                                                                             // or
                                                                             // sizesTable[dest
                                                                             // -
                                                                             // 1]
            dest--;
        } else if ((sizeType == TYPE_DESC)
                && (prefer > (sizesTable[dest] + sizesTable[dest + 1]) / 2)) {// choose
                                                                              // either
                                                                              // sizesTable[dest]
                                                                              // or
                                                                              // sizesTable[dest
                                                                              // +
                                                                              // 1]
            dest++;
        }

        // Saved so that the next parse starts its search here.
        middleIndex = dest;
        return sizesTable[dest];
    }
    /**
     * Returns the text after the last slash, or the whole URL when it has no slash or ends in one.
     */
    private String getFileName(String url) {
        String name = url;
        int i = url.lastIndexOf('/');
        if (i != -1) {
            if ((i + 1) < url.length()) {
                name = url.substring(i + 1);
                // a name with a query string is replaced by its MD5
                if(name.indexOf('?')!=-1){
                    // The hash comes from Md5Util and gets a letter prefix.
                    name = 'a'+Md5Util.md5(name) ;
                }
            }
        }
        return name;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getCatalog() {
        return catalog;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public boolean isFormatCorrect() {
        return formatCorrect;
    }

    public String getFixedUrl() {
        return fixedUrl;
    }

    public boolean isWebp() {
        // Compares the extension including its dot, so case matters.
        return ".webp".equals(ext);
    }

    @Override
    public String toString() {
        return "requestUrl:" + requestUrl + "\nformatCorrect:" + formatCorrect + "\nbaseUrl:"
                + baseUrl + "\ncachedLevel:" + cachedLevel + "\nfixedUrl:" + fixedUrl
                + "\nwidth:" + width + "\nheight:" + height + "\next:" + ext + "\ncacheKey:"
                + cacheKey + "\ncatalog:" + catalog;
    }
}
