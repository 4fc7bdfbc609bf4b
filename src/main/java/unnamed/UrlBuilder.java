/*
 * Collects a host and query parameters and concatenates them into a URL string in build(). The
 * scheme and path are added only when non-blank. A parameter with a blank key or value is dropped.
 * Values are encoded only when added through addEncodedParam.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 链接建造者 直接拼接字符串，查询字符串部分(可扩展)
 */
public class UrlBuilder {
    private String scheme;// protocol like "http"
    private String host;// host
    private String path;// http://host/_path_
    /**
     * HashMap iteration decides parameter order, so it need not match insertion order. A repeated
     * key keeps its last value.
     */
    private Map<String, String> params = new HashMap<String, String>();

    public UrlBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    public UrlBuilder addEncodedParam(String key, String value) {
        // The value is encoded before storing. A blank value is still dropped because urlEncode
        // returns it unchanged.
        return putParam(key, StringUtils2.urlEncode(value));
    }

    public UrlBuilder putParam(String key, String value) {
        if (!StringUtils2.isBlank(key) && !StringUtils2.isBlank(value)) {
            params.put(key, value);
        }
        return this;
    }

    @Override
    public String toString() {
        return build();
    }

    public String build() {
        StringBuilder sb = new StringBuilder();
        if (StringUtils2.isNotBlank(scheme)) {
            sb.append(scheme).append("://");
        }
        if (StringUtils2.isNotBlank(host)) {
            sb.append(host);
        }
        if (StringUtils2.isNotBlank(path)) {
            sb.append(path);
        }
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // The first parameter is preceded by "?" and the rest by "&". For example, host plus {a=1,
        // b=2} gives "host?a=1&b=2", in map order.
        if (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            sb.append("?");
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            sb.append("&");
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }
}
