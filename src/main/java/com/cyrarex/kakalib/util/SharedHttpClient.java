package com.cyrarex.kakalib.util;

import android.net.http.AndroidHttpClient;

/**
 * The one HTTP client that the scanner's plain requests (HttpPostUtils) share.
 */
public class SharedHttpClient {

    private static AndroidHttpClient client;

    public static synchronized AndroidHttpClient getSingleHttpClient() {
        if (client == null) {
            client = AndroidHttpClient.newInstance("kakalib");
        }
        return client;
    }
}
