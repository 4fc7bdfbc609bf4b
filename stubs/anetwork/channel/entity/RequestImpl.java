/*
 * Stand-in for the network SDK's RequestImpl (outside SDK, not available): a GET request of a URL
 * unless told otherwise.
 */
package anetwork.channel.entity;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import anetwork.channel.Request;

public class RequestImpl implements Request {

    private URL url;
    private String method = "GET";
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private boolean cookieEnabled = true;
    private boolean followRedirects = true;
    private int bizId;
    private int retryTime;
    private int connectTimeout = 15000;
    private int readTimeout = 15000;
    private byte[] body;

    public RequestImpl(String url) {
        this.url = toUrl(url);
    }

    public RequestImpl(URI uri) {
        this.url = uri == null ? null : toUrl(uri.toString());
    }

    public RequestImpl(URL url) {
        this.url = url;
    }

    private static URL toUrl(String spec) {
        try {
            return spec == null ? null : new URL(spec);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    @Override
    public URL getURL() {
        return url;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public void setMethod(String method) {
        if (method != null) {
            this.method = method.toUpperCase();
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public void addHeader(String name, String value) {
        if (name != null && value != null) {
            headers.put(name, value);
        }
    }

    @Override
    public void setCookieEnabled(boolean enabled) {
        this.cookieEnabled = enabled;
    }

    @Override
    public boolean isCookieEnabled() {
        return cookieEnabled;
    }

    @Override
    public void setFollowRedirects(boolean follow) {
        this.followRedirects = follow;
    }

    @Override
    public boolean getFollowRedirects() {
        return followRedirects;
    }

    @Override
    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    @Override
    public int getBizId() {
        return bizId;
    }

    @Override
    public void setRetryTime(int retryTime) {
        this.retryTime = Math.max(0, retryTime);
    }

    @Override
    public int getRetryTime() {
        return retryTime;
    }

    @Override
    public void setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public void setReadTimeout(int timeout) {
        this.readTimeout = timeout;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public void setBody(byte[] body) {
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        return body;
    }
}
