/*
 * Pulls the host and the seller_nick and activityId query values out of a page URL, each returning
 * a string instead of throwing. parseUri gives null for an empty URL or a parse failure.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public class UriUtils2 {
    public static String extractHost(String url) {
        String host = "";
        Uri oUri = parseUri(url);
        // An empty or missing host leaves the "" default.
        if (oUri != null && !TextUtils.isEmpty(oUri.getHost())) {
            host = oUri.getHost();
        }

        return host;
    }

    /**
     * An empty URL gives "", but any parsed URL without a usable seller_nick gives "test_seller".
     */
    public static String extractSellerNick(String url) {
        String nick = "";
        Uri oUri = parseUri(url);
        if (oUri != null) {
            try {
                // query parameters are only readable on hierarchical URIs
                if (!oUri.isOpaque()) {
                    nick = oUri.getQueryParameter("seller_nick");
                }
            } catch (Exception e) {
                // Failures while reading the query are printed, and the fallback below still
                // applies.
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(nick)) {
                nick = "test_seller";
            }
        }

        return nick;
    }

    /**
     * Returns "" when the URL is empty, opaque or lacks activityId.
     */
    public static String extractActivityId(String url) {
        String activityId = "";
        Uri oUri = parseUri(url);
        if (oUri != null) {
            try {
                if (!oUri.isOpaque()) {
                    String value = oUri.getQueryParameter("activityId");
                    if (value != null) {
                        activityId = value;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return activityId;
    }

    public static Uri parseUri(String url) {
        Uri oUri = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                oUri = Uri.parse(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return oUri;
    }
}
