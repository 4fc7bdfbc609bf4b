// Stand-in for the hybrid web container's (WindVane) HTTP response: status, headers and body.
package android.taobao.windvane.connect;

import java.util.HashMap;
import java.util.Map;

public class HttpResponse {

    private int httpCode;
    private byte[] data;
    private final Map<String, String> headers = new HashMap<String, String>();

    public boolean isSuccess() {
        return httpCode >= 200 && httpCode < 300;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int code) {
        httpCode = code;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /** Header names in lower case. */
    public Map<String, String> getHeaders() {
        return headers;
    }
}
