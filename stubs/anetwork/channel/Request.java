/*
 * Stand-in for the network SDK's Request (outside SDK, not available): one HTTP request, its URL,
 * method, headers, body and options.
 */
package anetwork.channel;

import java.net.URL;
import java.util.Map;

public interface Request {

    URL getURL();

    String getMethod();

    void setMethod(String method);

    Map<String, String> getHeaders();

    void addHeader(String name, String value);

    void setCookieEnabled(boolean enabled);

    boolean isCookieEnabled();

    void setFollowRedirects(boolean follow);

    boolean getFollowRedirects();

    void setBizId(int bizId);

    int getBizId();

    void setRetryTime(int retryTime);

    int getRetryTime();

    void setConnectTimeout(int timeout);

    int getConnectTimeout();

    void setReadTimeout(int timeout);

    int getReadTimeout();

    void setBody(byte[] body);

    byte[] getBody();
}
