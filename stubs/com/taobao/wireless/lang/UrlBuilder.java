/*
 * Stand-in for the url builder of the maker's language utility library (outside code, not
 * available): adds query parameters to a url.
 */
package com.taobao.wireless.lang;

import android.net.Uri;

public class UrlBuilder {

    private final Uri.Builder builder;

    public UrlBuilder(String url) {
        builder = Uri.parse(url == null ? "" : url).buildUpon();
    }

    /** Adds key=value; a null key or value adds nothing. */
    public UrlBuilder addParam(String key, String value) {
        if (key != null && value != null) {
            builder.appendQueryParameter(key, value);
        }
        return this;
    }

    @Override
    public String toString() {
        return builder.build().toString();
    }
}
