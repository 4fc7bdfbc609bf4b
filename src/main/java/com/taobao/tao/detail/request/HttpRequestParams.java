/*
 * Builds a request URL from a route path plus query parameters that each subclass appends to the
 * builder.
 */
package com.taobao.tao.detail.request;

import android.net.Uri;

public abstract class HttpRequestParams {

    public abstract void addQueryParameter(Uri.Builder builder);

    public String getDataUrl(String route) {
        // encodedPath takes the route as already encoded; "/item/get" plus a subclass adding id=5
        // gives "/item/get?id=5".
        Uri.Builder queryBuilder = new Uri.Builder().encodedPath(route);
        this.addQueryParameter(queryBuilder);
        Uri builtUri = queryBuilder.build();
        return builtUri.toString();
    }

}
