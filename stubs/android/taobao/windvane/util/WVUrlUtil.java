// Stand-in for the hybrid web container's (WindVane) URL helper.
package android.taobao.windvane.util;

import android.net.Uri;

public class WVUrlUtil {

    /** True for an http(s) URL that names no file of a static kind (image, script, style). */
    public static boolean isCommonUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        return !(path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".gif")
                || path.endsWith(".webp") || path.endsWith(".js") || path.endsWith(".css"));
    }
}
