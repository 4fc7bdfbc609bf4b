/*
 * Sends one blocking HTTP request described by an AccsHttpRequest and returns its status code,
 * headers and body in an AccsHttpResult. execute drives the work: it checks the request and the
 * network state, then runs up to three attempts. Each attempt calls openConnection to build the
 * connection, postData to send a POST body, and either follows a redirect by rewriting the request
 * URL or calls readBody and stops. getHeaderValues and getHeaderValue read the returned header map
 * without regard to key case.
 */
package com.taobao.accs.utl;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpHelper {
    private static final String LOG_TAG = "HttpHelper";
    public static final String RESPONSE_HEAD_LOCATION = "Location";

    /**
     * Mutable request description. The constructor sets only url, method, headers and body, so the
     * timeouts and followRedirects keep their defaults (10000 ms each, true) unless changed by
     * field access within this package. execute overwrites url on each redirect, so the caller's
     * instance ends up holding the last location it reached.
     */
    public static class AccsHttpRequest {
        byte[] body;
        int connectTimeout = 10000;
        boolean followRedirects = true;
        Map<String, String> headers;
        String method = "GET";
        int readTimeout = 10000;
        String url;

        public AccsHttpRequest(String url, String method, Map<String, String> headers, byte[] body) {
            this.url = url;
            this.headers = headers;
            this.body = body;
            this.method = method;
        }
    }

    public static class AccsHttpResult {
        public byte[] body;
        public Map<String, List<String>> headers;
        public int statusCode;
    }

    /**
     * The status code is -2 for a null request or URL, -1 when there is no network, and 0 when no
     * attempt got a response. Otherwise it is the last response code seen. Headers and body stay
     * null whenever no final response was read.
     */
    public static AccsHttpResult execute(Context context, AccsHttpRequest request) {
        Map<String, List<String>> responseHeaders = null;
        int statusCode = 0;
        byte[] responseBody = null;
        HttpURLConnection connection = null;
        if (request == null || request.url == null) {
            statusCode = -2;
        } else if (!UtilityImpl.isNetworkConnected(context)) {
            statusCode = -1;
        } else {
            // Counts attempts, not retries, and redirect hops use up attempts too. A chain of
            // three redirects ends the loop with the 3xx code and a null body.
            int hasHttpRetry = 0;
            do {
                try {
                    if (ALog.isLoggable(ALog.Level.D)) {
                        ALog.debug(LOG_TAG, "http connect:" + request.url + " retry:" + hasHttpRetry);
                    }
                    // The count goes up before the connection is opened, so an attempt that throws
                    // still counts toward the limit of three.
                    hasHttpRetry++;
                    connection = openConnection(context, request);
                    if (connection != null) {
                        connection.connect();
                        postData(connection, request);
                        statusCode = connection.getResponseCode();
                        responseHeaders = connection.getHeaderFields();
                        if (ALog.isLoggable(ALog.Level.D)) {
                            ALog.debug(LOG_TAG, "heads:" + responseHeaders.toString());
                        }
                        // 304 is excluded by isRedirectCode, so it is returned as a final
                        // response. A redirect without a Location header repeats the same URL on
                        // the next attempt.
                        if (isRedirectCode(statusCode) && request.followRedirects) {
                            String location = connection.getHeaderField(RESPONSE_HEAD_LOCATION);
                            if (location != null) {
                                if (!location.startsWith("http")) {
                                    location = location.startsWith("//") ? "http:" + location : new URL(new URL(request.url), location).toString();
                                }
                                request.url = location;
                            }
                        } else {
                            responseBody = readBody(connection);
                            break;
                        }
                    }
                } catch (SocketTimeoutException e) {
                    ALog.error(LOG_TAG, "socket timeout", e, new Object[0]);
                } catch (ConnectTimeoutException e) {
                    ALog.error(LOG_TAG, "connect timeout", e, new Object[0]);
                } catch (Exception e) {
                    ALog.error(LOG_TAG, "http connect exception", e, new Object[0]);
                    break;
                } finally {
                    // The connection is disconnected after every attempt, including redirects, so
                    // each pass opens a fresh one.
                    if (connection != null) {
                        try {
                            connection.disconnect();
                        } catch (Exception e) {
                            ALog.error(LOG_TAG, "http disconnet", e, new Object[0]);
                        }
                    }
                }
            } while (hasHttpRetry < 3);
        }
        AccsHttpResult result = new AccsHttpResult();
        result.headers = responseHeaders;
        result.statusCode = statusCode;
        result.body = responseBody;
        return result;
    }

    /**
     * Routes through an HTTP proxy only when UtilityImpl reports a proxy host. It always asks for
     * gzip, which readBody relies on when it decodes the body.
     */
    private static HttpURLConnection openConnection(Context context, AccsHttpRequest request) throws IOException {
        String proxyHost = UtilityImpl.getProxyHost(context);
        Proxy proxy = null;
        if (proxyHost != null) {
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, UtilityImpl.getProxyPort(context)));
        }
        URL url = new URL(request.url);
        HttpURLConnection connection = proxy != null ? (HttpURLConnection) url.openConnection(proxy) : (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(request.connectTimeout);
        connection.setReadTimeout(request.readTimeout);
        connection.setAllowUserInteraction(false);
        connection.setRequestProperty("Accept-Encoding", "gzip");
        connection.setRequestMethod(request.method);
        Map<String, String> headers = request.headers;
        // A null or empty map adds nothing. Entries with an empty key or value are skipped, and
        // the rest are added rather than replacing existing properties.
        if (!(headers == null || headers.size() <= 0 || headers == null || headers.size() <= 0)) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    connection.addRequestProperty(key, value);
                }
            }
        }
        // doOutput must be set before connect(), which execute calls before postData opens the
        // output stream.
        if ("POST".equalsIgnoreCase(request.method)) {
            connection.setDoOutput(true);
            connection.setDoInput(true);
        }
        return connection;
    }

    /**
     * Write or close failures are only logged, so execute still goes on to read the response code.
     */
    private static void postData(HttpURLConnection connection, AccsHttpRequest request) {
        if ("POST".equalsIgnoreCase(request.method)) {
            OutputStream output = null;
            try {
                output = connection.getOutputStream();
                output.write(request.body);
            } catch (Exception e) {
                ALog.error(LOG_TAG, "postData error", e, new Object[0]);
            } finally {
                if (output != null) {
                    try {
                        output.flush();
                        output.close();
                    } catch (IOException e2) {
                        ALog.error(LOG_TAG, "postData", e2, new Object[0]);
                    }
                }
            }
        }
    }

    /**
     * 301, 302 and 307 count as redirects. 304 means "not modified" and carries no new location.
     */
    private static boolean isRedirectCode(int code) {
        return code >= 300 && code < 400 && code != 304;
    }

    /**
     * Returns the whole body, gunzipped when needed, or null if no stream could be opened or
     * reading failed.
     */
    private static byte[] readBody(HttpURLConnection connection) {
        byte[] result = null;
        InputStream inputStream = null;
        ByteArrayOutputStream baos = null;
        InputStream is = null;
        DataInputStream in = null;
        try {
            inputStream = connection.getInputStream();
        } catch (Exception ex) {
            try {
                inputStream = connection.getErrorStream();
            } catch (Exception ex2) {
                ALog.error(LOG_TAG, "get error stream " + connection.getURL().toString(), ex2, new Object[0]);
            }
            ALog.error(LOG_TAG, connection.getURL().toString(), ex, new Object[0]);
        }
        if (inputStream != null) {
            try {
                String contentEncoding = connection.getContentEncoding();
                // Decompresses only when Content-Encoding is exactly "gzip". Any other value, or a
                // different case, is read raw.
                if (contentEncoding == null || !"gzip".equals(contentEncoding)) {
                    in = new DataInputStream(inputStream);
                } else {
                    is = new GZIPInputStream(inputStream);
                    in = new DataInputStream(is);
                }
                baos = new ByteArrayOutputStream();
                // Copies the stream in chunks of up to 2048 bytes until read returns -1 at end of
                // stream.
                byte[] buffer = new byte[2048];
                while (true) {
                    int nRead = in.read(buffer, 0, buffer.length);
                    if (nRead == -1) {
                        break;
                    }
                    baos.write(buffer, 0, nRead);
                }
                result = baos.toByteArray();
                if (result != null) {
                    ALog.debug(LOG_TAG, "get body len:" + result.length);
                }
            } catch (Exception e) {
                ALog.error(LOG_TAG, "get body error ", e, new Object[0]);
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    /**
     * Header names are matched case-insensitively, so "location" finds "Location". Returns null
     * for a null or empty map, an empty key, or no match.
     */
    public static List<String> getHeaderValues(Map<String, List<String>> headers, String key) {
        if (headers == null || headers.isEmpty() || TextUtils.isEmpty(key)) {
            return null;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (key.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the first value only, or null when the header is missing or has no values.
     */
    public static String getHeaderValue(Map<String, List<String>> headers, String key) {
        List<String> values = getHeaderValues(headers, key);
        if (values == null || values.isEmpty()) {
            return null;
        }
        return values.get(0);
    }
}
