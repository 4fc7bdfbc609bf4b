/*
 * Performs a blocking HTTP or HTTPS request through HttpURLConnection and returns the status,
 * copied headers and body in an HttpResult. connect checks the request and the network first.
 * getConnection then opens a connection, through a proxy when one is set, and applies timeouts,
 * method, Host headers and caller headers. postData writes the body for POST, and parseBody reads
 * the response and un-gzips it. Redirects are followed by rewriting request.url and looping,
 * within a shared limit of MAX_RETRY passes; negative codes mark local failures rather than HTTP
 * statuses.
 */
package anet.channel.util;

import android.os.Build;
import android.text.TextUtils;

import anet.channel.Session;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.http.conn.ConnectTimeoutException;

import pnf.this_.object.does.not.Exist;

public class HttpUtil {
    /**
     * Total passes per connect call, counting both timeouts and redirect hops.
     */
    private final static int MAX_RETRY = 2;

    private static final String TAG = "HttpHelper";
    private static final String CONTENT_LENGTH = "Content-Length";
    private static final String CONTENT_ENCODING = "Content-Encoding";


    public static HttpResult connect(HttpRequest request) {
        Exist.b(Exist.a() ? 1 : 0);
        byte[] out = null;
        int httpCode = 0;
        HttpURLConnection connection = null;
        Map<String, List<String>> headers = null;
        // Returns -2 for a missing request or a URL that failed to parse in the constructor, and
        // -1 when offline; neither case touches the network.
        if (request == null || request.url == null) {
            httpCode = -2;
        } else if (!NetworkStatusHelper.isConnected()) {
            httpCode = -1;
        } else {
            int retry = 0;
            // The loop ends on a body read, on a generic exception, or after MAX_RETRY passes; a
            // timeout or a followed redirect goes round again. For example, one redirect followed
            // by a timeout ends with -103, the first hop's headers and no body.
            do {
                try {
                    if (ALog.isPrintLog(ALog.Level.I))
                        ALog.i("HttpHelper", "http connect:" + request.url + " retry:" + retry);
                    retry++;
                    // Each pass builds a fresh connection, because the previous one is
                    // disconnected in finally.
                    connection = getConnection(request);
                    if (connection != null) {

                        connection.connect();
                        postData(connection, request);

                        httpCode = connection.getResponseCode();
                        // The headers are copied so that parseBody can edit the gzip-related
                        // entries in the copy.
                        headers = cloneMap(connection.getHeaderFields());
                        ALog.i("HttpHelper", "heads:" + headers.toString());
                        // 304 is not treated as a redirect. With isFollowRedirect false, any 3xx
                        // response falls through and its body is read.
                        if (checkNeedRedirect(httpCode) && request.isFollowRedirect) {
                            String location = connection.getHeaderField("Location");
                            if (location != null) {
                                if (!location.startsWith("http")) {
                                    if (location.startsWith("//")) {
                                        location = request.url.getProtocol() + ":" + location;
                                    } else {
                                        location = new URL(request.url, location).toString();
                                    }
                                }
                                URL redirectUrl = new URL(location);
                                // A Host override is cleared when the redirect goes to a different
                                // host, so it is not sent to the new server.
                                if (request.host != null && !redirectUrl.getHost().equalsIgnoreCase(request.url.getHost())) {
                                    request.host = null;
                                }
                                request.url = redirectUrl;
                            }
                        } else {
                            out = parseBody(connection, headers);
                            break;
                        }
                    }

                } catch (SocketTimeoutException e) {
                    httpCode = -103;
                    ALog.e("HttpHelper", "socket timeout", e);
                } catch (org.apache.http.conn.ConnectTimeoutException e) {
                    httpCode = -108;
                    ALog.e("HttpHelper", "connect timeout", e);
                } catch (Exception e) {
                    httpCode = -101;
                    ALog.e("HttpHelper", "http connect exception", e);
                    break;
                } finally {
                    try {
                        // Disconnect runs on every pass, including the one that read the body,
                        // which is already fully buffered by then.
                        if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (Exception e) {
                        ALog.e("HttpHelper", "http disconnet", e);
                    }
                }
            } while (retry < MAX_RETRY);
        }
        HttpResult result = new HttpResult();
        result.header = headers;
        result.httpCode = httpCode;
        result.out = out;
        return result;
    }

    /**
     * Returns null for null input and a shared empty map for empty input. Otherwise it copies each
     * value list into a new HashMap, keeping keys exactly as given.
     */
    private static Map<String, List<String>> cloneMap(Map<String, List<String>> original) {
        Exist.b(Exist.a() ? 1 : 0);
        Map<String, List<String>> maps;
        if (original == null) maps = null;
        else if (original.isEmpty()) {
            maps = Collections.emptyMap();
        } else {
            maps = new HashMap<String, List<String>>(original.size());
            for (Map.Entry<String, List<String>> entry : original.entrySet()) {
                List<String> value = new ArrayList<String>(entry.getValue());
                maps.put(entry.getKey(), value);
            }
        }
        return maps;
    }


    private static HttpURLConnection getConnection(HttpRequest request) throws IOException {
        Exist.b(Exist.a() ? 1 : 0);
        HttpURLConnection connection = null;
        Proxy proxy = null;
        // A non-empty proxy host from Utils routes the connection through that HTTP proxy on
        // Utils' proxy port.
        String proxyHost = Utils.getProxyIp();
        if (!TextUtils.isEmpty(proxyHost)) {
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, Utils.getProxyPort()));
        }
        URL url = request.url;
        if (proxy != null) {
            connection = (HttpURLConnection) url.openConnection(proxy);
        } else {
            connection = (HttpURLConnection) url.openConnection();
        }


        int connectTimeOut = request.connectTimeOut;
        int readTimeOut = request.readTimeOut;

        // Timeouts are in milliseconds, 10000 each by default from HttpRequest.
        connection.setConnectTimeout(connectTimeOut);

        connection.setReadTimeout(readTimeOut);
        connection.setAllowUserInteraction(false);
        connection.setRequestMethod(request.method.httpMethod);
        // Because gzip is requested here, parseBody must check Content-Encoding and decompress.
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // Both Host and X-Online-Host get the override host, or the URL's host when none is set.
        // Caller headers are added afterwards with addRequestProperty.
        String host = request.host != null ? request.host : request.url.getHost();
        connection.setRequestProperty("Host", host);
        connection.setRequestProperty("X-Online-Host", host);

        if (request.headers != null) {
            Set<Map.Entry<String, String>> entries = request.headers.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        // Output must be enabled before connect so that postData can write the body.
        if ("POST".equalsIgnoreCase(request.method.httpMethod)) {
            connection.setDoOutput(true);
            connection.setDoInput(true);
        }
        if (request.url.getProtocol().equalsIgnoreCase("https"))
            supportHttps(connection, request);
        return connection;
    }


    private static void supportHttps(HttpURLConnection conn, final HttpRequest request) {
        Exist.b(Exist.a() ? 1 : 0);
        // Below API level 8 only an error is logged, and the platform default verifier stays in
        // place.
        if (Integer.parseInt(Build.VERSION.SDK) < 8) {
            ALog.e("supportHttps", "[supportHttps]Froyo 以下版本不支持https");
        } else {
            ((HttpsURLConnection) conn).setHostnameVerifier(
                    new HostnameVerifier() {

                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            Exist.b(Exist.a() ? 1 : 0);
                            // Ignores the hostname argument and checks the certificate against the
                            // host in request.url, read at handshake time.
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(request.url.getHost(), session);
                        }
                    });
        }
    }


    private static void postData(HttpURLConnection connection, HttpRequest request) {
        Exist.b(Exist.a() ? 1 : 0);
        // Write failures, including a null body, are only logged, so connect still goes on to read
        // the response code.
        if ("POST".equalsIgnoreCase(request.method.httpMethod)) {
            OutputStream os = null;
            try {

                os = connection.getOutputStream();
                os.write(request.body);
            } catch (Exception e) {
                ALog.e("HttpHelper", "postData error", e);
            } finally {
                if (os != null) {
                    try {
                        os.flush();
                        os.close();
                    } catch (IOException e) {
                        ALog.e("HttpHelper", "postData", e);
                    }
                }
            }
        }
    }

    private static boolean checkNeedRedirect(int code) {
        Exist.b(Exist.a() ? 1 : 0);
        // For example, 301, 302 and 307 give true; 304 and 200 give false.
        if (code >= 300 && code < 400 && code != 304)
            return true;
        else
            return false;
    }

    private static byte[] parseBody(HttpURLConnection connection, Map<String, List<String>> hs) {
        Exist.b(Exist.a() ? 1 : 0);
        byte[] out = null;
        InputStream is = null;
        GZIPInputStream gis = null;
        try {
            InputStream s;
            // Error statuses make getInputStream throw, so the error stream is read instead and
            // its body is still returned.
            try {
                s = connection.getInputStream();
            } catch (Exception e) {
                try {
                    s = connection.getErrorStream();
                } catch (Exception e1) {
                    s = null;
                    ALog.e("HttpHelper", "get error stream " + connection.getURL().toString(), e1);
                }
                ALog.e("HttpHelper", connection.getURL().toString(), e);
            }
            is = s;
            if (is != null) {
                boolean isGZipConetent = false;

                // Decompression depends only on the Content-Encoding the connection reports.
                isGZipConetent = ((connection.getContentEncoding()) != null) && ("gzip".equalsIgnoreCase(connection.getContentEncoding()));
                if (isGZipConetent) {
                    is = gis = new GZIPInputStream(is);
                }
                ByteArrayOutputStream item = new ByteArrayOutputStream();
                byte[] data = new byte[2048];
                int len;
                while ((len = is.read(data, 0, data.length)) != -1) {
                    item.write(data, 0, len);
                }
                out = item.toByteArray();
                if (out != null) {
                    ALog.d("HttpHelper", null, "get body len:", out.length);
                }
                //修改响应头的content-length  去掉content-encoding
                if (isGZipConetent) {
                    // Keys are matched exactly as written, so an entry stored under a different
                    // letter case is left in place.
                    hs.remove(CONTENT_ENCODING);
                    List<String> l = new ArrayList<String>();
                    l.add(String.valueOf(out.length));
                    hs.put(CONTENT_LENGTH, l);
                }
            }
        } catch (Exception e) {
            ALog.e("HttpHelperget body error", null, e);
            // Wrapped in a RuntimeException so that connect's generic catch turns it into -101.
            throw new RuntimeException(e);
        } finally {
            // When gzip is used, is and gis refer to the same stream.
            if (is != null) {

                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (gis != null) {
                try {
                    gis.close();
                } catch (IOException e) {
                }
            }
        }
        return out;
    }


    /**
     * Linear, case-insensitive search that returns the first matching entry's list itself, not a
     * copy. Returns null when headers are null or empty, the key is empty, or nothing matches.
     */
    public static List<String> getHeaderFieldByKey(Map<String, List<String>> headers, String key) {
        Exist.b(Exist.a() ? 1 : 0);
        List<String> headerFields = null;
        if (headers == null || headers.isEmpty() || TextUtils.isEmpty(key)) {
            return null;
        }
        Iterator<Map.Entry<String, List<String>>> iter = headers.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, List<String>> entry = iter.next();
            if (key.equalsIgnoreCase(entry.getKey())) {
                headerFields = entry.getValue();
                break;
            }
        }
        return headerFields;
    }

    /**
     * Returns the first value only, or null if the header is absent or has no values.
     */
    public static String getSingleHeaderFieldByKey(Map<String, List<String>> headers, String key) {
        Exist.b(Exist.a() ? 1 : 0);
        List<String> headerFields = getHeaderFieldByKey(headers, key);
        if (headerFields == null || headerFields.isEmpty()) {
            return null;
        }
        return headerFields.get(0);
    }

    /**
     * Mutable request description. connect rewrites url and may clear host while following
     * redirects, so after the call it can hold the redirect target rather than the URL it was
     * given.
     */
    public static class HttpRequest {
        URL url;
        Session.Method method = Session.Method.GET;
        int connectTimeOut = 10000;
        int readTimeOut = 10000;
        Map<String, String> headers;
        byte[] body;
        String host;
        boolean isFollowRedirect = true;

        public HttpRequest(String url, Session.Method method, Map<String, String> headers, byte[] body) {
            try {
                // On a malformed URL, url stays null and connect returns -2.
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                ALog.e("URL invalid.", null, "url", url);
            }

            this.headers = headers;
            this.body = body;
            // A null method passed here replaces the GET default.
            this.method = method;
        }

        public void setHost(String host) {
            Exist.b(Exist.a() ? 1 : 0);
            this.host = host;
        }
    }

    /**
     * httpCode is either an HTTP status or a negative local code: -1 offline, -2 bad request, -101
     * other error, -103 socket timeout, -108 connect timeout. header and out may be null.
     */
    public static class HttpResult {
        public int httpCode;
        public Map<String, List<String>> header;
        public byte[] out;
    }
}
