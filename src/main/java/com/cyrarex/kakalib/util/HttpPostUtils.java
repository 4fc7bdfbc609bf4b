/*
 * Sends HTTP POST requests through a shared AndroidHttpClient and returns the response body as a
 * stream or a string. Every public fetch method, despite its GET-like name, goes through
 * requestDoPost. That method normalizes the URL with urlEncode, copies the headers, sends the
 * parameters as a UTF-8 form body, and throws HttpResponseException for any status other than 200.
 * readInputStream2String drains a stream into one string and closes it.
 */
package com.cyrarex.kakalib.util;

import android.net.http.AndroidHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

public class HttpPostUtils {

    /**
     * Timeouts are in milliseconds; the fields are public and non-final, so callers can change
     * them.
     */
    public static int CONNECTION_TIMEOUT = 10000;
    public static int TIMEOUT_SOCKET = 15000;

    public static String getUrlContent(String url, HashMap<String, String> urlParams,
                                       HashMap<String, String> headers) throws IOException {
        // A non-200 response throws before any reading; a successful body is joined without line
        // breaks.
        return readInputStream2String(getUrlInputStream(url, urlParams, headers));
    }

    public static InputStream getUrlInputStream(String url) throws IOException {
        // With no parameters and no headers, the POST is sent with an empty body.
        return getUrlInputStream(url, null, null);
    }

    public static InputStream getUrlInputStreamWithHeaders(String url,
                                                           HashMap<String, String> headers) throws IOException {
        return requestDoPost(url, null, headers);
    }

    public static InputStream getUrlInputStream(String url, HashMap<String, String> urlParams,
                                                HashMap<String, String> headers) throws IOException {
        return requestDoPost(url, urlParams, headers);
    }

    /**
     * When the URL cannot be parsed, the input is returned unchanged, so "not a url" comes back as
     * is.
     */
    public static String urlEncode(String url) {
        String ret = url;
        URL tmp_url = urlEncodeAnd2URL(url);
        if (tmp_url != null) {
            ret = tmp_url.toString();
        }
        return ret;
    }

    public static URL urlEncodeAnd2URL(String url) {
        URL ret = null;
        try {
            ret = new URL(url);
        } catch (MalformedURLException e) {
            return ret;
        }
        try {
            // 双向转换一次，规范化URL内容
            URI uri = new URI(ret.getProtocol(), ret.getUserInfo(), ret.getHost(), ret.getPort(),
                ret.getPath(), ret.getQuery(), ret.getRef());
            ret = uri.toURL();
        } catch (URISyntaxException | MalformedURLException e2) {

        }
        // If the re-encoding step fails, the URL parsed from the raw string is returned; a parse
        // failure returns null.
        return ret;
    }

    private static InputStream requestDoPost(String url, HashMap<String, String> urlParams,
                                             HashMap<String, String> headers) throws IOException {

        // The client is shared between calls and is not closed here.
        AndroidHttpClient client = SharedHttpClient.getSingleHttpClient();

        url = urlEncode(url);
        HttpPost put = new HttpPost(url);
        if (headers != null && !headers.isEmpty()) {
            Set<Entry<String, String>> mapSet = headers.entrySet();

            for (Map.Entry<String, String> entry : mapSet) {
                // setHeader replaces any earlier header with the same name.
                put.setHeader(entry.getKey(), entry.getValue());
            }

        }

        if (urlParams != null && !urlParams.isEmpty()) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            Set<Entry<String, String>> mapSet = urlParams.entrySet();

            for (Map.Entry<String, String> entry : mapSet) {
                params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
            if (!params.isEmpty()) {
                // Form encoding turns {"q":"a b"} into the body q=a+b.
                UrlEncodedFormEntity encoded = new UrlEncodedFormEntity(params, "UTF-8");
                put.setEntity(encoded);
            }
        }

        HttpResponse res = client.execute(put);

        final int responseCode = res.getStatusLine().getStatusCode();
        // Only exactly 200 counts as success; codes such as 201 or 404 abort the request and throw
        // with that code.
        if (responseCode == 200) {
            final HttpEntity responseEntity = res.getEntity();
            // The caller owns this stream and must close it; readInputStream2String does so.
            return responseEntity.getContent();
        } else {
            put.abort();
        }

        throw new HttpResponseException(responseCode, "respose:" + responseCode);
    }

    /**
     * 读取inputstream到String
     */
    public static String readInputStream2String(InputStream inputStream) {

        String ret = null;

        // A null stream yields null instead of an empty string.
        if (inputStream == null) {
            return ret;
        }
        // No charset is given, so the platform default decodes the bytes.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

        StringBuilder content = new StringBuilder();

        String line = null;

        try {

            while ((line = reader.readLine()) != null) {

                // readLine strips line terminators, so "a\nb" is returned as "ab".
                content.append(line);

            }

        } catch (IOException e) {
            // A read error yields null rather than partial text.
            content = null;
        }
        // Both closes are attempted independently, and any close error is ignored.
        try {
            reader.close();
        } catch (IOException e) {
        }
        try {
            inputStream.close();
        } catch (IOException e) {
        }
        ret = content == null ? null : content.toString();

        return ret;
    }
}
