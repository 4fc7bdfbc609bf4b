/*
 * Mutable holder of per-API mtop request settings that are passed into MtopBridge methods. headers
 * starts empty, and putHeader overwrites any existing value with the same name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * mtop request paremeters
 */
public class RequestParams2 {
    public String apiName;
    public String version;
    public boolean isPost;
    public boolean needLogin;
    public boolean needEcode;
    public String namespace;
    public long timeout;
    public String cacheKey;
    private Map<String, String> headers = new HashMap<String, String>();

    public Map<String, String> getHeaders() {
        // Returns the live map rather than a copy, so any change a caller makes alters this
        // object.
        return headers;
    }

    public void putHeader(String k, String v) {
        headers.put(k, v);
    }
}
