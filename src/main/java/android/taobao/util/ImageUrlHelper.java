package android.taobao.util;

/**
 * Reads and writes the size part of a CDN image URL: "<base>_<width>x<height><ext>".
 */
public class ImageUrlHelper {

    public static class ImageUrlInfo {
        public String baseurl;
        public String ext;
        public int width;
        public int height;
    }

    /**
     * The URL of the same image at size x size. URLs off the CDN, or without an extension, stay
     * as they are.
     */
    public static String picUrlProcess(String url, int size) {
        if (url == null || url.indexOf("taobao") == -1 || size <= 0) {
            return url;
        }
        ImageUrlInfo info = parseImageUrl(url);
        if (info == null) {
            int dot = url.lastIndexOf('.');
            if (dot < 0) {
                return url;
            }
            info = new ImageUrlInfo();
            info.baseurl = url;
            info.ext = url.substring(dot);
        }
        info.width = size;
        info.height = size;
        return fullURL(info);
    }

    /** The parts of a sized URL, or null when the URL carries no size. */
    public static ImageUrlInfo parseImageUrl(String url) {
        if (url == null) {
            return null;
        }
        int dot = url.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        int x = url.lastIndexOf('x', dot - 1);
        if (x < 0) {
            return null;
        }
        int under = url.lastIndexOf('_', x - 1);
        if (under < 0) {
            return null;
        }
        Integer w = digits(url, under + 1, x);
        Integer h = digits(url, x + 1, dot);
        if (w == null || h == null) {
            return null;
        }
        ImageUrlInfo info = new ImageUrlInfo();
        info.baseurl = url.substring(0, under);
        info.ext = url.substring(dot);
        info.width = w;
        info.height = h;
        return info;
    }

    public static String fullURL(ImageUrlInfo info) {
        if (info == null) {
            return null;
        }
        return info.baseurl + "_" + info.width + "x" + info.height + info.ext;
    }

    private static Integer digits(String s, int from, int to) {
        if (from >= to) {
            return null;
        }
        int v = 0;
        for (int i = from; i < to; i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return null;
            }
            v = v * 10 + (c - '0');
        }
        return v;
    }
}
