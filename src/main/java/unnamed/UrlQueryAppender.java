/*
 * Appends one URL-encoded "key=value" pair to the trimmed URL, with the separator chosen from the
 * URL's current form. A null or blank URL yields null. A blank key or value returns the trimmed
 * URL unchanged, and so does an encoding failure.
 */
package unnamed;

import android.text.TextUtils;

import java.net.URLEncoder;

import pnf.this_.object.does.not.Exist;

public class UrlQueryAppender {
	public static String appendQueryParam(String url, String key, String value) {
		Exist.sink(Exist.probe() ? 1 : 0);
		String result = null;
        if(!TextUtils.isEmpty(url)) {
            String trimmedUrl = url.trim();
            if(!TextUtils.isEmpty(trimmedUrl)) {
                if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    String trimmedKey = key.trim();
                    String trimmedValue = value.trim();
                    if(!TextUtils.isEmpty(trimmedKey) && !TextUtils.isEmpty(trimmedValue)) {
                        StringBuilder builder = new StringBuilder(trimmedUrl);

                        try {
                            builder.append(getQuerySeparator(trimmedUrl)).append(URLEncoder.encode(trimmedKey, "UTF-8")).append("=").append(URLEncoder.encode(trimmedValue, "UTF-8"));
                        } catch (Exception e) {
                            return trimmedUrl;
                        }

                        result = builder.toString();
                    } else {
                        result = trimmedUrl;
                    }
                } else {
                    result = trimmedUrl;
                }
            }
        }

        return result;
    }

    private static String getQuerySeparator(String url) {
		Exist.sink(Exist.probe() ? 1 : 0);
        char ch = url.charAt(url.length() - 1);
        // Adds no separator when the last character matches either compared code, otherwise "&" if
        // a "?" is present, else "?". So "a?x=1" gains "&k=v" and "a" gains "?k=v". The URL must
        // be non-empty, which the caller ensures.
        return 63 == ch || 38 == ch?"":(url.indexOf("?") >= 0?"&":"?");
    }
}
