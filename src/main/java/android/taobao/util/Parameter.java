package android.taobao.util;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Named string parameters of a list request (page, page size, ids). Keys are kept sorted, so
 * toString() gives the same text for the same values and serves as a cache key.
 */
public class Parameter {
    private final TreeMap<String, String> params = new TreeMap<String, String>();

    public void putParam(String key, String value) {
        if (key != null) {
            params.put(key, value);
        }
    }

    public String getValue(String key) {
        return params.get(key);
    }

    public Set<String> getKeys() {
        return params.keySet();
    }

    public void clearParam() {
        params.clear();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
